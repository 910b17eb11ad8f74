/*
 * Handles the document picker's result for invoice recognition. It reads the chosen file, keeps
 * its base64 text in shared state and posts it as JSON to the server. The reply is left to the
 * enqueued callback, which is given the record and state holders.
 */
package enterprise.query

import android.content.Context
import android.util.Base64
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.ads.AdCallbackHandler
import app.invoice.compose.InvoiceInputCallback
import app.invoice.compose.InvoiceParser
import app.invoice.compose.RecognitionState
import com.google.gson.JsonObject
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import com.ralbenix.qyxyxxmfc.manage.ServerSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The file picker's result: sends the picked file, base64, to the recognition server. */
class InvoicePageLambda(
    private val context: Context,
    private val state: MutableState<RecognitionState>,
    private val base64: MutableState<String>,
    private val record: MutableState<InvoiceRecord?>,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A cancelled pick shows the failure screen, whose 重新上传 opens the picker again.
        val uri = result.data?.data
        if (uri == null) { state.value = RecognitionState.Failed; return }
        state.value = RecognitionState.Loading
        // NO_WRAP keeps the base64 text on one line with no line breaks, since it goes into a
        // single JSON string field.
        base64.value = Base64.encodeToString(context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }, Base64.NO_WRAP)
        val body = JsonObject().apply { addProperty("image", base64.value) }.toString()
        // enqueue returns at once: the request runs on OkHttp's own thread and the reply goes to
        // the wrapped callback.
        val request = Request.Builder().url(ServerSettings.baseUrl() + "/invoice/recognize")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        (InvoiceParser.httpClient.value as OkHttpClient).newCall(request)
            .enqueue(AdCallbackHandler(InvoiceInputCallback(context, record, state), 2))
    }
}
