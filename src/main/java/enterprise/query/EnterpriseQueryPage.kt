/*
 * Builds the enterprise search screen and starts queries from it. The screen keeps keyword,
 * result, loading, error and empty-message state. startQuery resets the messages and answers from
 * a stored profile when one exists. Otherwise it sets loading and hands all four states to a kind
 * 0 callback that fills them later. Which rows the list shows follows from those states alone.
 */
package enterprise.query

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.enterprise.EnterpriseQuery
import app.support.EnterpriseProfileStore
import java.util.regex.Pattern

@Composable
fun EnterpriseQueryPage(onBack: () -> Unit) {
    val keyword = remember { mutableStateOf("") }
    val result = remember { mutableStateOf<EnterpriseCompanyUi?>(null) }
    val loading = remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf("") }
    val emptyText = remember { mutableStateOf("") }
    val context = LocalContext.current
    val hotCompanies =
        remember {
            listOf(
                HotCompany("阿里巴巴（中国）有限公司", "张勇"),
                HotCompany("深圳市腾讯计算机系统有限公司", "马化腾"),
                HotCompany("网易（杭州）网络有限公司", "丁磊"),
                HotCompany("华为技术有限公司", "任正非"),
                HotCompany("小米科技有限责任公司", "雷军"),
                HotCompany("百度在线网络技术（北京）有限公司", "沈抖"),
            )
        }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF6F6F6))
            .statusBarsPadding()
            .padding(horizontal = 12.dp),
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            topBar(onBack = onBack)
            // The search button and each hot company tap both go through startQuery with the same
            // state objects.
            searchCard(keyword, loading.value) {
                startQuery(context, errorText, emptyText, result, loading, keyword.value)
            }
        }
        // The hot list appears only on an idle screen: no result, no query running, and no error
        // or empty message.
        if (result.value == null && !loading.value && errorText.value.isBlank() && emptyText.value.isBlank()) {
            item { HotEnterpriseHeaderItem() }
            items(hotCompanies) { company ->
                hotCompanyItem(company) {
                    // Setting keyword first makes the search box show the tapped name.
                    keyword.value = company.name
                    startQuery(context, errorText, emptyText, result, loading, company.name)
                }
            }
        }
        if (!errorText.value.isBlank()) {
            item { errorCard(errorText.value) }
        }
        if (!emptyText.value.isBlank()) {
            item { emptyCard(emptyText.value) }
        }
        val summary = result.value
        if (summary != null) {
            item { resultCard(summary, context) }
        }
    }
}

fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun startQuery(
    context: Context,
    errorText: MutableState<String>,
    emptyText: MutableState<String>,
    result: MutableState<EnterpriseCompanyUi?>,
    loading: MutableState<Boolean>,
    rawKeyword: String
) {
    // A keyword of only spaces is blank after trimming, so it shows the input prompt and returns
    // without touching loading or the previous result.
    val keyword = rawKeyword.trim()
    if (keyword.isBlank()) {
        errorText.value = "请输入企业名称或信用代码"
        return
    }
    errorText.value = ""
    emptyText.value = ""
    // A profile saved under this exact keyword answers at once, with no network query and no
    // change to loading.
    val saved = EnterpriseProfileStore.loadProfile(context, keyword)
    if (saved != null) {
        result.value = saved.toSummary()
        return
    }
    setStateValue(loading, true)
    result.value = null
    // Input of 8 or more letters, digits or dashes is sent as a credit code, anything else as a company name
    val isCreditCode = Pattern.compile("[0-9A-Za-z-]{8,}").matcher(keyword).matches()
    val companyName = if (isCreditCode) "" else keyword
    val creditCode = if (isCreditCode) keyword else ""
    // The callback's state order (loading, error, result, empty) matches what its kind 0 branch
    // casts.
    EnterpriseQuery.query(
        EnterpriseQueryCallback(0, keyword, context, loading, errorText, result, emptyText),
        companyName,
        creditCode
    )
}
