/*
 * Lets the user pick a PDF or image with the system document picker and shows invoice recognition
 * progress and results. FileRecognitionScreen keeps three remembered holders: the recognition
 * state, a base64 string and a parsed InvoiceRecord. It opens the picker once and passes the
 * picker result, together with those holders, to InvoicePageLambda. The body recomposes from the
 * holders' values to show the loading, success or failure view. The remaining composables are
 * stateless layout helpers fed by that screen.
 */
package app.invoice.compose

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenix.qyxyxxmfc.R
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import enterprise.query.EnterpriseActionLambda
import enterprise.query.InvoicePageLambda

@Composable
fun FileRecognitionScreen(type: String, onBack: () -> Unit, onViewInvoice: () -> Unit) {
    val context = LocalContext.current
    // The state starts at Picking, which renders the same view as Loading, so the loading message
    // is already visible while the picker is open.
    val state = remember { mutableStateOf(RecognitionState.Picking) }
    // The string starts empty, so its length is 0 until something replaces it; InfoCard only shows
    // that length when no record is present.
    val base64 = remember { mutableStateOf("") }
    val record = remember { mutableStateOf<InvoiceRecord?>(null) }
    // The launcher has to be registered during composition before it can be launched. The result
    // callback gets the same state holders the UI reads, so any change it makes to them recomposes
    // this screen.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), InvoicePageLambda(context, state, base64, record))
    // The effect is keyed on Unit, so it runs when the screen enters composition and not on later
    // recompositions. The picker therefore opens by itself once rather than on every state change.
    LaunchedEffect(Unit) { launcher.launch(createOpenDocumentIntent(type)) }
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF6F7FB)).statusBarsPadding().padding(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TopBar(onBack)
        Spacer(modifier = Modifier.height(22.dp))
        // Picking and Loading share one view, so there is no separate idle screen before a file is
        // chosen.
        when (state.value) {
            RecognitionState.Picking, RecognitionState.Loading -> LoadingState()
            // Only the length of the base64 text is passed on. For example, a 2048-character
            // string shows as "2048" in the fallback row when the record is null.
            RecognitionState.Success -> SuccessState(record.value, base64.value.length)
            RecognitionState.Failed -> FailedState()
        }
        // The weighted spacer takes all leftover height in the full-size Column, which keeps the
        // buttons at the bottom whatever state is shown.
        Spacer(modifier = Modifier.weight(1f))
        // The primary label reads "invoice info" on Success and "re-upload" in every other state.
        // The secondary button always calls onBack, while the primary click runs
        // EnterpriseActionLambda built from the view-invoice callback, the launcher, the state and
        // the type.
        BottomActions(primary = if (state.value == RecognitionState.Success) "发票信息" else "重新上传", secondary = onBack, primaryAction = EnterpriseActionLambda(onViewInvoice, launcher, state, type))
    }
}

@Composable
private fun TopBar(onBack: () -> Unit) {
    // The title is centred across the full width, and the back glyph is aligned to the start on
    // its own, so the title stays centred regardless of the glyph's width.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text("文件识别", color = Color(0xFF313131), fontWeight = FontWeight.SemiBold, fontSize = 18.sp)
        Text("<", color = Color(0xFF606060), fontSize = 22.sp, modifier = Modifier.align(Alignment.CenterStart).clickable(onClick = onBack))
    }
}

@Composable
fun LoadingState() {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The image is decorative, so it has no content description for accessibility services.
        Image(painter = painterResource(R.drawable.invoice_loading), contentDescription = null, modifier = Modifier.size(width = 180.dp, height = 120.dp))
        Spacer(modifier = Modifier.height(18.dp))
        Text("文件识别中...", color = Color(0xFF3C3C3C), fontWeight = FontWeight.Bold, fontSize = 28.sp)
        Spacer(modifier = Modifier.height(8.dp))
        Text("文件识别中，请耐心等待～", color = Color(0xFF9EA5B0), fontSize = 15.sp)
    }
}

@Composable
fun SuccessState(record: InvoiceRecord?, base64Length: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(R.drawable.invoice_ok), contentDescription = null, modifier = Modifier.size(110.dp))
        Spacer(modifier = Modifier.height(16.dp))
        Text("文件识别成功", color = Color(0xFF313131), fontWeight = FontWeight.Bold, fontSize = 22.sp, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        Text("已成功识别发票信息，请核对", color = Color(0xFF9EA5B0), fontSize = 16.sp, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(16.dp))
        InfoCard(record, base64Length)
    }
}

@Composable
fun FailedState() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(R.drawable.invoice_fail), contentDescription = null, modifier = Modifier.size(110.dp))
        Spacer(modifier = Modifier.height(16.dp))
        Text("文件识别失败", color = Color(0xFF313131), fontWeight = FontWeight.Bold, fontSize = 28.sp)
        Spacer(modifier = Modifier.height(8.dp))
        Text("请核对文件内容，上传正确的PDF/图片", color = Color(0xFF9EA5B0), fontSize = 15.sp)
    }
}

@Composable
fun InfoCard(record: InvoiceRecord?, base64Length: Int) {
    // Only an explicit false gives the paper-invoice label. A null record makes the comparison
    // null != false, so it falls through to the electronic label.
    val invoiceType = if (record?.electronic == false) "纸质发票" else "电子普通发票"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .border(1.dp, Color(0xFFE8ECF5), RoundedCornerShape(10.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        InfoRow("发票类型", invoiceType)
        // Missing fields show placeholders: the title type defaults to the enterprise label, and
        // the other text fields show "--".
        InfoRow("抬头类型", record?.titleType ?: "企业")
        InfoRow("抬头名称", record?.company ?: "--", weight = 1.6f)
        // A null amount or null record renders as "¥--", with the currency sign kept.
        InfoRow("开票金额", "¥${record?.amount ?: "--"}")
        InfoRow("开票日期", record?.issueDate ?: "--")
        InfoRow("开票单位", record?.payer ?: "--", weight = 1.6f)
        InfoRow("税额", "¥${record?.taxAmount ?: "--"}")
        // This diagnostic row appears only when no record was parsed, which lets the success view
        // still show how much data was received.
        if (record == null) InfoRow("base64长度", base64Length.toString())
    }
}

@Composable
fun InfoRow(label: String, value: String, weight: Float = 1f) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The label always has weight 1 and the value has the given weight. With weight 1.6 the
        // value gets 1.6/2.6, about 62% of the row, which gives long names and company text more
        // room.
        Text(label, color = Color(0xFFA0A7B3), fontSize = 14.sp, modifier = Modifier.weight(1f))
        Text(value, color = Color(0xFF4A4F57), fontSize = 14.sp, modifier = Modifier.weight(weight), textAlign = TextAlign.End)
    }
}

@Composable
fun BottomActions(primary: String, secondary: () -> Unit, primaryAction: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // This outlined button is labelled "back to home" and runs the secondary callback. Both
        // buttons have weight 1, so they split the row equally.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(46.dp)
                .clip(RoundedCornerShape(23.dp))
                .background(Color.White)
                .border(1.dp, Color(0xFF2B64F2), RoundedCornerShape(23.dp))
                .clickable(onClick = secondary),
            contentAlignment = Alignment.Center
        ) {
            Text("返回首页", color = Color(0xFF2B64F2), fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
        }
        // This filled button runs primaryAction. Its text changes with the recognition state, but
        // its click handler is whatever the caller passes in.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(46.dp)
                .clip(RoundedCornerShape(23.dp))
                .background(Color(0xFF2F6BFF))
                .clickable(onClick = primaryAction),
            contentAlignment = Alignment.Center
        ) {
            Text(primary, color = Color.White, fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
        }
    }
}

// The requested kind of file is listed first among the accepted MIME types.
fun createOpenDocumentIntent(type: String): Intent {
    // Only the exact value "image" puts images first. Any other value, including an empty string,
    // gives PDF first, and both kinds stay accepted either way.
    val mimeTypes = if (type == "image") {
        arrayOf("image/*", "application/pdf")
    } else {
        arrayOf("application/pdf", "image/*")
    }
    // ACTION_OPEN_DOCUMENT opens the system document picker. CATEGORY_OPENABLE limits the picker
    // to documents that can be opened as a stream.
    return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        this.type = "*/*"
        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    }
}
