package enterprise.query

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.ralbenix.qyxyxxmfc.manage.ServerSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** The detail page's company record. */
data class EnterpriseDetailProfile(
    val companyName: String = "", val taxNumber: String = "", val staff: String = "", val scope: String = "",
    val bankName: String = "", val bankNumber: String = "", val addrPhone: String = "", val sealPath: String = "",
    val status: String = ""
)

/** The detail server's answer: errCode 0 with dataObj for a known company. */
class EnterpriseDetailResponse(val errCode: Int, val dataObj: EnterpriseDetailData?)

class EnterpriseDetailData(
    val companyName: String?, val taxNumber: String?, val staff: String?, val scope: String?, val bankName: String?,
    val bankNumber: String?, val addrPhone: String?, val sealPath: String?, val status: String?
)

/** GET <server>/enterprise/detail?company=name; an HTTP status or IO failure comes back as a non-zero errCode. */
suspend fun queryEnterpriseDetail(context: Context, name: String): EnterpriseDetailResponse = withContext(Dispatchers.IO) {
    val url = (ServerSettings.baseUrl() + "/enterprise/detail").toHttpUrl().newBuilder().addQueryParameter("company", name).build()
    try {
        OkHttpClient().newCall(Request.Builder().url(url).get().build()).execute().use {
            if (it.isSuccessful) Gson().fromJson(it.body!!.string(), EnterpriseDetailResponse::class.java)
            else EnterpriseDetailResponse(it.code, null)
        }
    } catch (e: Exception) {
        EnterpriseDetailResponse(-1, null)
    }
}

/** 返回发票引擎: closes the detail page, back to the page that opened it. */
fun openInvoiceEngine(context: Context, name: String, profile: EnterpriseDetailProfile) = (context as Activity).finish()
