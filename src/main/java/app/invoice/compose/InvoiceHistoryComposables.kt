/*
 * Shows invoice records taken from the deleted records in InvoiceRecordStore, as a recycle-bin
 * style history. HistoryScreen holds an integer state, refreshKey. The records list is rebuilt
 * only when that key changes: the store is reloaded with the context and its deletedRecords are
 * copied. Tapping a row calls OpenInvoiceDetailAction for that record. The bottom button passes
 * refreshKey to InvoiceActionTask, the only code shown that holds the key apart from the remember.
 * TopBar and Tag are small parts that the screen uses.
 */
package app.invoice.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenix.qyxyxxmfc.R
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

/**
 * Labels the invoice kind as a small pill. The electronic flag chooses between two fixed colours.
 * clip comes before background, so the fill keeps the rounded corners. padding comes after
 * background, so the colour also covers the padding.
 */
@Composable
fun Tag(text: String, electronic: Boolean) {
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (electronic) Color(0xFF2F6BFF) else Color(0xFFFF8A3D))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 10.sp
    )
}

@Composable
private fun TopBar(onBack: () -> Unit) {
    // The title and the back arrow share one full-width Box. This keeps the title centred across
    // the whole bar while "<" is pinned to the start edge. Only the arrow is clickable, and it
    // calls onBack.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            text = "历史发票",
            color = Color(0xFF333333),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = "<",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(onClick = onBack),
            color = Color(0xFF666666),
            fontSize = 22.sp
        )
    }
}

@Composable
fun HistoryScreen(onBack: () -> Unit) {
    val ctx = LocalContext.current
    // 触发重组的 key
    val refreshKey = remember { mutableIntStateOf(0) }

    // The remember is keyed on refreshKey.intValue, so the store is reloaded on first composition
    // and again each time the key changes. toList copies deletedRecords, so the screen shows a
    // snapshot that later changes to the store do not affect until the key changes again.
    val records = remember(refreshKey.intValue) {
        InvoiceRecordStore.load(ctx)
        InvoiceRecordStore.deletedRecords.toList()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF7F8FC))
            .statusBarsPadding()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(onBack)
        Spacer(modifier = Modifier.height(12.dp))

        // With no records, a fixed 140dp placeholder saying the recycle bin is empty replaces the
        // white card.
        if (records.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth().height(140.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("回收站为空", color = Color(0xFFAFB5BF), fontSize = 14.sp)
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // Every record is composed at once inside a plain Column, not a lazy list. Each
                // row's click calls OpenInvoiceDetailAction, built with the context, the record
                // and 0.
                records.forEach { item: InvoiceRecord ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = OpenInvoiceDetailAction(ctx, item, 0)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(id = R.mipmap.invoice_check),
                                contentDescription = null,
                                modifier = Modifier.size(14.dp)
                            )
                            Spacer(modifier = Modifier.size(6.dp))
                            // weight(1f) lets the id take the leftover width of the row, which
                            // pushes the Tag to the right end.
                            Text(
                                text = item.id,
                                modifier = Modifier.weight(1f),
                                color = Color(0xFFC0C0C0),
                                fontSize = 11.sp
                            )
                            Tag(if (item.electronic) "电子发票" else "纸质发票", item.electronic)
                        }

                        Text(
                            text = item.company,
                            color = Color(0xFF333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Text("付款方：${item.payer}", color = Color(0xFFAAAAAA), fontSize = 11.sp)
                        Text("开票日期：${item.issueDate}", color = Color(0xFFAAAAAA), fontSize = 11.sp)
                        Text("商品金额：\u00a5${item.amount}", color = Color(0xFFAAAAAA), fontSize = 11.sp)
                    }
                }
            }
        }

        // This weighted spacer takes the remaining height, so the clear button sits at the bottom
        // of the column.
        Spacer(modifier = Modifier.weight(1f))

        // This is the "clear history invoices" button, kept clear of the navigation bar. Its
        // action is given refreshKey, the same state the remembered records list is keyed on.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .height(46.dp)
                .clip(RoundedCornerShape(23.dp))
                .background(Color(0xFF2F6BFF))
                .clickable(onClick = InvoiceActionTask(0, ctx, refreshKey)),
            contentAlignment = Alignment.Center
        ) {
            Text("清空历史发票", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
