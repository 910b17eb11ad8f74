/*
 * Builds an invoice search screen in Compose. invoiceSearchScreen holds the keyword and the search
 * history as state, reads the history and the stored invoice records once, and filters those
 * records by the keyword on each recomposition. A blank keyword shows history tags and a clear
 * button; any other keyword shows matching result cards or an empty-state picture. The smaller
 * composables draw the search bar, history tag, type tag and result card, and a result card opens
 * InvoiceDetailActivity for its record. Each typed change to the keyword can update the history,
 * which is written back through InvoiceSearchHistory.
 */
package app.invoice.compose

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralbenix.qyxyxxmfc.R
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceDetailActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

object InvoiceSearchUi {
@JvmStatic
@Composable
 fun invoiceTypeTag(text: String, electronic: Boolean) {
 // There are only two styles: electronic invoices get a blue fill and border, and all others get
 // orange. The label comes in separately as text, so the caller has to keep the text and the flag
 // in agreement.
 val bg = if (electronic) 0xFF2F6BFF else 0xFFFF8A3D
 val border = if (electronic) 0xFF1B5BFF else 0xFFFF7A24
 Text(
 text = text,
 modifier = Modifier
 .background(Color(bg), RoundedCornerShape(8.dp))
 .padding(horizontal = 8.dp, vertical = 2.dp)
 .border(1.dp, Color(border), RoundedCornerShape(8.dp)),
 color = Color.White,
 fontSize = 10.sp
 )
 }

@JvmStatic
@Composable
 fun searchBar(
 value: String,
 modifier: Modifier,
 onValueChange: (String) -> Unit
 ) {
 Row(
 modifier = modifier
 .height(36.dp)
 .background(Color(0xFFF3F6FC), RoundedCornerShape(18.dp))
 .padding(horizontal = 10.dp),
 verticalAlignment = Alignment.CenterVertically
 ) {
 Image(
 painter = painterResource(R.drawable.search_bar),
 contentDescription = null,
 modifier = Modifier.size(14.dp)
 )
 Spacer(modifier = Modifier.width(6.dp))
 // The hint is drawn only while value is empty, so it disappears with the first character. It is
 // drawn before innerTextField, so it sits underneath the field.
 BasicTextField(
 value = value,
 onValueChange = onValueChange,
 singleLine = true,
 textStyle = MaterialTheme.typography.bodySmall.copy(color = Color(0xFF3A3A3A)),
 modifier = Modifier.fillMaxWidth(),
 decorationBox = { innerTextField ->
 if (value.isEmpty()) {
 Text(text = "搜索你的发票", color = Color(0xFFA3AAB3), fontSize = 13.sp)
 }
 innerTextField()
 }
 )
 }
 }

@JvmStatic
@Composable
 fun searchEmptyState() {
 Column(
 modifier = Modifier
 .fillMaxSize()
 .padding(top = 140.dp),
 verticalArrangement = Arrangement.Top,
 horizontalAlignment = Alignment.CenterHorizontally
 ) {
 Image(
 painter = painterResource(R.drawable.pic_center_no_data_background),
 contentDescription = "暂无搜索结果",
 modifier = Modifier.size(120.dp)
 )
 Spacer(modifier = Modifier.height(8.dp))
 Text(text = "暂无搜索结果", color = Color(0xFFA6A9B0), fontSize = 16.sp)
 }
 }

@JvmStatic
@Composable
 fun searchHistoryTag(text: String, onClick: () -> Unit) {
 // The tag only reports the click through onClick. The screen supplies the action.
 Text(
 text = text,
 modifier = Modifier
 .background(Color(0xFFF2F3F6), RoundedCornerShape(10.dp))
 .padding(horizontal = 12.dp, vertical = 7.dp)
 .clickable(onClick = onClick),
 color = Color(0xFF8D96A4),
 fontSize = 12.sp
 )
 }

@JvmStatic
@Composable
 fun searchInvoiceItem(record: InvoiceRecord) {
 val context = LocalContext.current
 Column(
 modifier = Modifier.clickable {
 // The detail screen gets only the marker "search" and the record's id as extras, not the record
 // itself.
 val intent = Intent(context, InvoiceDetailActivity::class.java).apply {
 putExtra("from", "search")
 putExtra("id", record.id)
 }
 context.startActivity(intent)
 },
 verticalArrangement = Arrangement.spacedBy(8.dp)
 ) {
 Row(verticalAlignment = Alignment.CenterVertically) {
 Image(
 painter = painterResource(R.drawable.branch_company),
 contentDescription = null,
 modifier = Modifier.size(14.dp)
 )
 Spacer(modifier = Modifier.width(6.dp))
 Text(
 text = record.id,
 modifier = Modifier.weight(1f),
 color = Color(0xFFC0C0C0),
 fontSize = 12.sp
 )
 invoiceTypeTag(text = if (record.electronic) "电子发票" else "纸质发票", electronic = record.electronic)
 }
 Text(
 text = record.company,
 color = Color(0xFF333333),
 fontSize = 16.sp,
 fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
 )
 Text(text = "付款方：${record.payer}", color = Color(0xFFAAAAAA), fontSize = 12.sp)
 Text(text = "开票日期：${record.issueDate}", color = Color(0xFFAAAAAA), fontSize = 12.sp)
 // The amount is printed in its plain string form after the currency sign, with no formatting
 // here.
 Text(text = "商品金额：¥${record.amount}", color = Color(0xFFAAAAAA), fontSize = 12.sp)
 }
 }

@JvmStatic
@Composable
 fun invoiceSearchScreen(onCancel: () -> Unit) {
 val context = LocalContext.current
 // The keyword picks the view. A blank keyword shows the history, and any other keyword shows
 // results.
 var keyword by remember { mutableStateOf("") }
 // The history entry that typing added last.
 var typedEntry by remember { mutableStateOf("") }
 // History is read once, when the screen enters composition. After that, this state list holds the
 // history, and each change writes the whole list back.
 val historyList = remember {
 mutableStateListOf<String>().apply {
 addAll(InvoiceSearchHistory.loadSearchHistory(context))
 }
 }
 // Stored records without the deleted ones, one per invoice id
 val records = remember {
 // The list is computed once per screen entry, so changes made while the screen is open are not
 // picked up. distinctBy keeps the first record seen for each id.
 InvoiceRecordStore.getRecords(context)
 .also { InvoiceRecordStore.load(context) }
 .minus(InvoiceRecordStore.deletedRecords.toSet())
 .distinctBy { it.id }
 }
 // The filter runs on every recomposition. A blank keyword matches nothing. Otherwise it is a
 // case-sensitive substring test on company, payer or id, so "12" matches the id "A1203".
 val filtered = records.filter {
 keyword.isNotBlank() && (it.company.contains(keyword) || it.payer.contains(keyword) || it.id.contains(keyword))
 }
 Column(
 modifier = Modifier
 .fillMaxSize()
 .background(Color.White)
 .statusBarsPadding()
 .navigationBarsPadding()
 .padding(horizontal = 12.dp, vertical = 14.dp),
 verticalArrangement = Arrangement.spacedBy(10.dp)
 ) {
 Row(verticalAlignment = Alignment.CenterVertically) {
 searchBar(
 value = keyword,
 modifier = Modifier.weight(1f),
 onValueChange = { newText ->
 // While the text is typed on from, or erased back into, the entry typing added last, longer
 // text replaces that entry and shorter text adds nothing, so a keyword typed one character at
 // a time is stored once.
 val inRun = keyword.isNotEmpty() && typedEntry.startsWith(keyword)
 keyword = newText
 if (newText.isNotEmpty() && !(inRun && typedEntry.startsWith(newText))) {
 // Example: typing "a" stores "a", then typing "ab" replaces it with "ab". Erasing back to "a"
 // changes nothing. Typing "ac" from there adds "ac" next to "ab", because "ac" does not extend
 // "ab".
 if (inRun && newText.startsWith(typedEntry)) historyList.remove(typedEntry)
 // If the text is already in the history, it is not moved to the front and typedEntry keeps its
 // old value. An entry removed on the line above stays removed.
 if (!historyList.contains(newText)) {
 historyList.add(0, newText)
 typedEntry = newText
 }
 // The history is saved whenever this branch runs, even if the list did not change.
 InvoiceSearchHistory.saveSearchHistory(context, historyList)
 }
 }
 )
 Spacer(modifier = Modifier.width(10.dp))
 // Cancel only calls onCancel. The keyword and the history are left as they are.
 Text(text = "取消", modifier = Modifier.clickable(onClick = onCancel), color = Color(0xFF9AA0AA))
 }

 if (keyword.isBlank()) {
 Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
 Text(text = "历史搜索", color = Color(0xFF333333), fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
 Spacer(modifier = Modifier.weight(1f))
 Image(
 painter = painterResource(R.drawable.single_region_no_data),
 contentDescription = "清空历史",
 modifier = Modifier
 .size(28.dp)
 .padding(4.dp)
 .clickable {
 // The shown list and the stored history are cleared together.
 historyList.clear()
 InvoiceSearchHistory.saveSearchHistory(context, emptyList())
 }
 )
 }

 if (historyList.isEmpty()) {
 Text(text = "暂无搜索历史", color = Color(0xFFA6A9B0), fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp))
 } else {
 // History is shown in two rows: the first five entries, then the rest
 Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
 // The first row holds at most five tags, and the second row holds everything after them, with no
 // wrapping. For example, eight entries give rows of five and three.
 historyList.take(5).forEach { item ->
 searchHistoryTag(text = item) { keyword = item }
 }
 }
 Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
 historyList.drop(5).forEach { item ->
 searchHistoryTag(text = item) { keyword = item }
 }
 }
 }
 } else {
 if (filtered.isEmpty()) {
 // This is reached when the keyword is not blank but no record matches it.
 searchEmptyState()
 } else {
 // Cards appear in the order the records list holds them.
 filtered.forEach { record ->
 searchInvoiceItem(record = record)
 }
 }
 }
 }
 }
}
