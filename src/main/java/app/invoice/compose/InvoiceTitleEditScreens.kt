/*
 * Builds the Compose form for adding or editing an invoice title. TitleEditScreen uses the id to
 * decide the mode: when it is positive, it loads the stored titles through InvoiceTitleRepository
 * and seeds its field states from the matching record; otherwise the fields start empty with
 * "普通发票" and "企业". The chosen invoice type and title type decide which InputRow fields appear and
 * which are marked required. The bottom buttons hand the id, the callbacks and the state holders
 * to DeleteTitleAction and SaveInvoiceTitleAction. InputRow, Selector and TopBar hold no state of
 * their own; they render what they are given and report taps and edits through their callbacks.
 */
package app.invoice.compose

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TitleEditScreen(id: Long, onBack: () -> Unit, onSave: () -> Unit) {
    val context = LocalContext.current
    // This lookup runs on every recomposition, but the remember blocks below read existing only on
    // first composition, so a later change to the stored record does not reset fields the user is
    // editing. An id of 0 or below means a new title, and a positive id with no matching record
    // also yields null, leaving the defaults.
    val existing =  if (id > 0L) {
        InvoiceTitleRepository.loadTitles(context)
        InvoiceTitleRepository.titleRecords.firstOrNull{ it.id == id }
    } else {
        null
    }

    val invoiceType = remember { mutableStateOf(existing?.invoiceType ?: "普通发票") }
    val titleType = remember { mutableStateOf(existing?.titleType ?: "企业") }
    val title = remember { mutableStateOf(existing?.title ?: "") }
    val taxNo = remember { mutableStateOf(existing?.taxNo ?: "") }
    val bank = remember { mutableStateOf(existing?.bank ?: "") }
    val bankNo = remember { mutableStateOf(existing?.bankNo ?: "") }
    val address = remember { mutableStateOf(existing?.address ?: "") }
    val phone = remember { mutableStateOf(existing?.phone ?: "") }

    // This is read before the correction below. In the pass where "专用发票" is picked while "个人" is
    // selected, it is still false; the state write then triggers another recomposition in which
    // the company fields show.
    val showCompanyFields = titleType.value == "企业"
    // Keeps titleType at "企业" whenever invoiceType is "专用发票". Since the "个人" selector is also
    // hidden in that case, the user must switch back to "普通发票" before choosing a personal title.
    if (invoiceType.value == "专用发票" && !showCompanyFields) {     // 专票只能企业
        titleType.value = "企业"
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFFF7F8FC)).statusBarsPadding().padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A positive id chooses the edit heading; the back arrow only forwards to onBack.
        TopBar(title = if (id > 0L) "编辑抬头" else "添加抬头",{ onBack() })
        Spacer(Modifier.height(14.dp))

        Text(text = "发票类型", color = Color(0xFF444A54), fontSize = 14.sp)
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            Selector("增值税普通发票", invoiceType.value == "普通发票", { invoiceType.value = "普通发票" })
            Selector("增值税专用发票", invoiceType.value == "专用发票", { invoiceType.value = "专用发票" })
        }

        Spacer(Modifier.height(14.dp))
        Text(text = "抬头明细", color = Color(0xFF444A54), fontSize = 14.sp)
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            Selector("企业", showCompanyFields, { titleType.value = "企业" })
            if (invoiceType.value != "专用发票") {
                Selector("个人", !showCompanyFields, { titleType.value = "个人" })
            }
        }

        Spacer(Modifier.height(14.dp))
        InputRow("发票抬头", title.value, required = true, isNumber = false, onValueChange = { title.value = it })
        // Personal titles show only the title field. For company titles the tax number is always
        // required, while bank, account, address and phone become required only for "专用发票".
        if (showCompanyFields) {
            InputRow("税号", taxNo.value, required = true, isNumber = false, onValueChange = { taxNo.value = it })
            InputRow("开户银行", bank.value, required = invoiceType.value == "专用发票", isNumber = false, onValueChange = { bank.value = it })
            InputRow("银行账号", bankNo.value, required = invoiceType.value == "专用发票", isNumber = true, onValueChange = { bankNo.value = it })
            InputRow("企业地址", address.value, required = invoiceType.value == "专用发票", isNumber = false, onValueChange = { address.value = it })
            InputRow("企业电话", phone.value, required = invoiceType.value == "专用发票", isNumber = true, onValueChange = { phone.value = it })
        }
        // The weighted spacer takes the leftover column height, pushing the button row to the
        // bottom above the navigation bar.
        Spacer(Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.weight(1f).height(46.dp).background(Color.White, RoundedCornerShape(23.dp))
                    .border(1.dp, Color(0xFF2B65F2), RoundedCornerShape(23.dp))
                    .clickable(onClick = DeleteTitleAction(id > 0L, context, id, onSave, onBack)),
                contentAlignment = Alignment.Center
            ) { Text(text = if (id > 0L) "删除" else "取消", color = Color(0xFF2B65F2), fontSize = 16.sp) }
            Box(
                modifier = Modifier.weight(1f).height(46.dp).background(Color(0xFF2F6BFF), RoundedCornerShape(23.dp))
                    .clickable(
                        onClick = SaveInvoiceTitleAction(
                            showCompanyFields, invoiceType.value == "专用发票", context, id > 0L, id, onSave,
                            title, taxNo, bank, bankNo, address, phone, invoiceType, titleType
                        )
                    ),
                contentAlignment = Alignment.Center
            ) { Text(text = "提交", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold) }
        }
    }
}

@Composable
fun InputRow(title: String, value: String, required: Boolean, isNumber: Boolean = false, onValueChange: (String) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().height(42.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        Text(
            modifier = Modifier.weight(1f),
            text = buildAnnotatedString { append(title); if (required) { append(" "); withStyle(SpanStyle(color = Color(0xFFFF6B6B))) { append("*") } } },
            color = Color(0xFF656C76),
            fontSize = 14.sp,
        )
        BasicTextField(
            modifier = Modifier.weight(1f),
            value = value,
            // numeric fields only accept digits
            onValueChange = { onValueChange(if (isNumber) it.filter { c -> c.isDigit() } else it) },
            textStyle = TextStyle(color = Color(0xFF4A505A), fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(
                keyboardType =
                    if (isNumber) KeyboardType.Number
                    else
                        KeyboardType.Text
            ),
            singleLine = true,
            decorationBox = { innerTextField -> Box(contentAlignment = Alignment.CenterStart) { innerTextField() } })
    }
}
@Composable
fun Selector(title: String, selected: Boolean, onClick: () -> Unit) {
    // Selection changes colors only: a light blue fill with a blue border and text when selected,
    // grey otherwise. The whole padded box is clickable.
    Box(
        modifier = Modifier.background(if (selected) Color(0xFFEAF1FF) else Color(0xFFF5F6F8), RoundedCornerShape(2.dp)).border(1.dp, if (selected) Color(0xFF2F6BFF) else Color(0xFFD4D8E0), RoundedCornerShape(2.dp)).clickable{ onClick() }.padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart
    ) { Text(text = title, color = if (selected) Color(0xFF2B65F2) else Color(0xFF9FA7B2), fontSize = 13.sp) }
}
@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(text = title, color = Color(0xFF333333), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        // The title stays centered across the full width, while the "<" is aligned to the start
        // and is the only clickable part of the bar.
        Text(text = "<", modifier = Modifier.align(Alignment.CenterStart).clickable{ onBack() }, color = Color(0xFF666666), fontSize = 22.sp)
    }
}
