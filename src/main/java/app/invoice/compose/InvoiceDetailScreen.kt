/*
 * Renders a read-only or editable detail page for one InvoiceRecord. It is built from a summary
 * card for amounts and number, a detail card for parties, tax numbers, date and title type, and a
 * bottom action area. InvoiceDetailScreen keeps one piece of Compose state per editable field,
 * seeded from the passed record, and rebuilds an edited copy of the record from that state on
 * every recomposition. That copy is passed down as the displayed record. Each child reports
 * keystrokes or radio taps through a callback that writes into the matching state variable, which
 * triggers recomposition with the new value. Saving hands the current edited copy to the caller;
 * nothing is persisted here.
 */
package app.invoice.compose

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralbenix.qyxyxxmfc.R
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

/**
 * Two equal-width pill buttons side by side: an outlined one that calls onBackHome and a filled
 * one that calls onSave. The parent uses this only when showSingleHomeButton is false.
 */
@Composable
fun BottomButtons(onBackHome: () -> Unit, onSave: () -> Unit) {
    // navigationBarsPadding keeps the buttons above the system navigation bar, and the extra 6dp
    // adds a gap below them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // weight(1f) on both boxes splits the row width evenly after the 10dp gap. The 23dp corner
        // radius is half of the 46dp height, which gives fully rounded ends. clip comes before
        // background and clickable so the fill and the press ripple follow the rounded shape.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(46.dp)
                .clip(RoundedCornerShape(23.dp))
                .background(Color.White)
                .border(1.dp, Color(0xFF2F6DFF), RoundedCornerShape(23.dp))
                .clickable(onClick = onBackHome),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "返回首页",
                color = Color(0xFF2F6DFF),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // Same shape as the left button, but filled and without a border.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(46.dp)
                .clip(RoundedCornerShape(23.dp))
                .background(Color(0xFF2F6DFF))
                .clickable(onClick = onSave),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "保存修改",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Card listing the invoice's descriptive fields: a title row, then the type selector, then five
 * label/value rows. Every row gets the same editable flag. Each row's callback carries only that
 * field's new string, and merging it into a record is left to the caller.
 */
@Composable
fun DetailCard(
    record: InvoiceRecord,
    editable: Boolean,
    onCompanyChange: (String) -> Unit,
    onPayerChange: (String) -> Unit,
    onIssueDateChange: (String) -> Unit,
    onBuyerTaxNoChange: (String) -> Unit,
    onSellerTaxNoChange: (String) -> Unit,
    onTitleTypeChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .border(1.dp, Color(0xFFE7EBF4), RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.mipmap.invoice_detail_title),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = "发票详情",
                color = Color(0xFF2E3440),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // The enterprise option is selected only when titleType equals "企业" exactly. Any other
        // value, including an empty one, shows the second option as selected, and tapping an
        // option overwrites the stored value with one of the two fixed strings.
        TypeRow(
            isEnterprise = record.titleType == "企业",
            editable = editable,
            onSelect = { isEnterprise ->
                // Maps the selected radio option back to the stored title type
                onTitleTypeChange(if (isEnterprise) "企业" else "个人/非企业")
            }
        )
        // Each FieldRow binds a visible label to one record property, and the binding is what
        // counts. For example, the row labelled "开票单位" reads and writes payer, while "抬头名称" reads
        // and writes company.
        FieldRow("开票单位", record.payer, editable, onPayerChange)
        FieldRow("纳税人识别号", record.buyerTaxNo, editable, onBuyerTaxNoChange)
        FieldRow("抬头名称", record.company, editable, onCompanyChange)
        FieldRow("销方识别号", record.sellerTaxNo, editable, onSellerTaxNoChange)
        FieldRow("开票时间", record.issueDate, editable, onIssueDateChange)
    }
}

/**
 * One label/value line: the label takes a fixed 78dp and the value fills the remaining width,
 * right-aligned. In edit mode the value is a single-line BasicTextField that reports every change
 * without validation or trimming. It only shows the value passed back in, so the caller must feed
 * the updated string back for typing to appear.
 */
@Composable
fun FieldRow(label: String, value: String, editable: Boolean, onValueChange: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            modifier = Modifier.width(78.dp),
            color = Color(0xFFA0A7B3),
            fontSize = 14.sp
        )
        if (editable) {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    color = Color(0xFF535B69),
                    fontSize = 14.sp,
                    textAlign = TextAlign.End
                ),
                singleLine = true
            )
        } else {
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                color = Color(0xFF535B69),
                fontSize = 14.sp,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Circular 16dp indicator for TypeRow. When selected it draws a blue fill with a white check icon;
 * when not selected it draws a white fill with a grey border and no icon.
 */
@Composable
fun RadioDot(selected: Boolean) {
    val borderColor = if (selected) Color(0xFF2F6DFF) else Color(0xFFD9DEE8)
    val fillColor = if (selected) Color(0xFF2F6DFF) else Color.White
    Box(
        modifier = Modifier
            .size(16.dp)
            .clip(CircleShape)
            .background(fillColor)
            .border(1.dp, borderColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(11.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * Full-width filled pill used in place of BottomButtons when the caller asks for a single home
 * button; it offers no save action.
 */
@Composable
fun SingleHomeButton(onBackHome: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(bottom = 6.dp)
            .height(46.dp)
            .clip(RoundedCornerShape(23.dp))
            .background(Color(0xFF2F6DFF))
            .clickable(onClick = onBackHome),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "返回首页",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Card for the amount, tax amount and invoice number over a vertical blue gradient. In view mode
 * the amounts get a "¥" prefix and are cut to one line with an ellipsis. In edit mode the fields
 * show the raw strings, so the symbol is added only for display and is not part of the edited
 * value.
 */
@Composable
fun SummaryCard(
    record: InvoiceRecord,
    editable: Boolean,
    onAmountChange: (String) -> Unit,
    onTaxAmountChange: (String) -> Unit,
    onIdChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(
                Brush.verticalGradient(listOf(Color(0xFFEAF0FE), Color(0xFFD6E2FB)))
            )
    ) {
        // Alignment.Bottom lines up the bottoms of the 14sp labels with the bottoms of the larger
        // 20sp amounts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = "发票金额",
                color = Color(0xFF667085),
                fontSize = 14.sp
            )
            Spacer(Modifier.width(6.dp))
            if (editable) {
                // Fixed widths (120dp here, 96dp for the tax field) keep both amount fields on one
                // row. Longer input scrolls inside the single-line field instead of widening it.
                BasicTextField(
                    value = record.amount,
                    onValueChange = onAmountChange,
                    modifier = Modifier.width(120.dp),
                    textStyle = TextStyle(
                        color = Color(0xFFFF5B5B),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    singleLine = true
                )
            } else {
                Text(
                    text = "¥${record.amount}",
                    color = Color(0xFFFF5B5B),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Spacer(Modifier.width(16.dp))
            Text(
                text = "税额",
                color = Color(0xFF667085),
                fontSize = 14.sp
            )
            Spacer(Modifier.width(6.dp))
            if (editable) {
                BasicTextField(
                    value = record.taxAmount,
                    onValueChange = onTaxAmountChange,
                    modifier = Modifier.width(96.dp),
                    textStyle = TextStyle(
                        color = Color(0xFFFF5B5B),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    singleLine = true
                )
            } else {
                Text(
                    text = "¥${record.taxAmount}",
                    color = Color(0xFFFF5B5B),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // In edit mode the invoice number is a separate editable field placed after a fixed label.
        // In view mode the label and the number are joined into one Text.
        if (editable) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "发票号码：",
                    color = Color(0xFF596273),
                    fontSize = 14.sp
                )
                BasicTextField(
                    value = record.id,
                    onValueChange = onIdChange,
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(
                        color = Color(0xFF596273),
                        fontSize = 14.sp
                    ),
                    singleLine = true
                )
            }
        } else {
            Text(
                text = "发票号码：${record.id}",
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                color = Color(0xFF596273),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * The title is centred across the full width, and a "<" text pinned to the start edge serves as
 * the back control. Because both sit in one Box, the title stays centred whatever the back
 * control's width.
 */
@Composable
private fun TopBar(onBack: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "发票详情",
            color = Color(0xFF2D313A),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = "<",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable { onBack() },
            color = Color(0xFF6B7280),
            fontSize = 24.sp
        )
    }
}

/**
 * Two-option selector whose label column is 96dp, wider than FieldRow's 78dp. Each option row is
 * clickable only when editable: tapping the enterprise option reports true and the other reports
 * false. The shown selection comes only from isEnterprise, so a tap shows no change until the
 * caller updates the title type.
 */
@Composable
fun TypeRow(isEnterprise: Boolean, editable: Boolean, onSelect: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "发票类型",
            modifier = Modifier.width(96.dp),
            color = Color(0xFFA0A7B3),
            fontSize = 14.sp
        )
        Row(
            modifier = if (editable) Modifier.clickable { onSelect(true) } else Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioDot(isEnterprise)
            Spacer(Modifier.width(6.dp))
            Text(
                text = "企业",
                color = if (isEnterprise) Color(0xFF5B6371) else Color(0xFFC2C7D0),
                fontSize = 14.sp
            )
        }
        Spacer(Modifier.width(14.dp))
        Row(
            modifier = if (editable) Modifier.clickable { onSelect(false) } else Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioDot(!isEnterprise)
            Spacer(Modifier.width(6.dp))
            Text(
                text = "个人/非企业",
                color = if (!isEnterprise) Color(0xFF5B6371) else Color(0xFFC2C7D0),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Page entry point. editing decides whether fields are text inputs and which heading and hint
 * appear. showSingleHomeButton decides whether a save button exists at all, so when it is true,
 * edits can be made but are never passed to onSave.
 */
@Composable
fun InvoiceDetailScreen(
    record: InvoiceRecord,
    editing: Boolean,
    onBack: () -> Unit,
    onSave: (InvoiceRecord) -> Unit,
    onBackHome: () -> Unit,
    showSingleHomeButton: Boolean
) {
    // remember has no key, so these values are taken from record only when the composable first
    // enters composition. A different record passed later keeps showing the earlier state until
    // this screen leaves and re-enters composition.
    var company by remember { mutableStateOf(record.company) }
    var payer by remember { mutableStateOf(record.payer) }
    var id by remember { mutableStateOf(record.id) }
    var amount by remember { mutableStateOf(record.amount) }
    var taxAmount by remember { mutableStateOf(record.taxAmount) }
    var issueDate by remember { mutableStateOf(record.issueDate) }
    var buyerTaxNo by remember { mutableStateOf(record.buyerTaxNo) }
    var sellerTaxNo by remember { mutableStateOf(record.sellerTaxNo) }
    var titleType by remember { mutableStateOf(record.titleType) }

    // Rebuilt on each recomposition from the current state. copy keeps any InvoiceRecord
    // properties not listed here unchanged from record. The same object feeds both cards, so they
    // display the latest edits.
    val edited = record.copy(
        id = id,
        company = company,
        payer = payer,
        amount = amount,
        taxAmount = taxAmount,
        issueDate = issueDate,
        titleType = titleType,
        buyerTaxNo = buyerTaxNo,
        sellerTaxNo = sellerTaxNo
    )

    // statusBarsPadding is applied before the content padding, so the 14dp/6dp inset is measured
    // from below the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF6F7FB))
            .statusBarsPadding()
            .padding(horizontal = 14.dp, vertical = 6.dp)
    ) {
        TopBar(onBack)
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            // weight(1f) gives the heading column whatever width remains after the fixed 156×168dp
            // header image.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = if (editing) "修改发票" else "发票详情",
                    color = Color(0xFF222733),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = if (editing) "可修改后保存" else "详情页仅查看，请到管理页进行修改",
                    color = Color(0xFFA7ADB8),
                    fontSize = 12.sp
                )
            }
            Image(
                painter = painterResource(R.mipmap.invoice_detail_header),
                contentDescription = null,
                modifier = Modifier.size(156.dp, 168.dp),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(Modifier.height(8.dp))
        SummaryCard(
            record = edited,
            editable = editing,
            onAmountChange = { amount = it },
            onTaxAmountChange = { taxAmount = it },
            onIdChange = { id = it }
        )
        Spacer(Modifier.height(10.dp))
        DetailCard(
            record = edited,
            editable = editing,
            onCompanyChange = { company = it },
            onPayerChange = { payer = it },
            onIssueDateChange = { issueDate = it },
            onBuyerTaxNoChange = { buyerTaxNo = it },
            onSellerTaxNoChange = { sellerTaxNo = it },
            onTitleTypeChange = { titleType = it }
        )
        // The weighted spacer takes up the remaining height and pushes the bottom buttons to the
        // lower edge of the screen.
        Spacer(Modifier.weight(1f))
        if (showSingleHomeButton) {
            SingleHomeButton(onBackHome)
        } else {
            // The save lambda is recreated on each recomposition and captures that pass's edited
            // value. A tap therefore saves the values shown at that moment, not the original
            // record.
            BottomButtons(
                onBackHome = onBackHome,
                onSave = { onSave(edited) }
            )
        }
    }
}
