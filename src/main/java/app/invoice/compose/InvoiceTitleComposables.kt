/*
 * Shows the stored invoice titles as a list of cards, with a top bar and an add button pinned
 * below them. The records come from InvoiceTitleRepository and are read again only when
 * version.intValue differs from the previous composition. Back, add and edit are passed to the
 * caller's callbacks, while delete calls InvoiceActionTask directly from here.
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
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleRecord

@Composable
private fun TopBar(onBack: () -> Unit) {
    // The title stays centred across the full width because only the back glyph is moved to
    // CenterStart, so a wider or narrower glyph does not shift it.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text("发票抬头管理", color = Color(0xFF333333), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        // Only the text bounds of this glyph respond to taps, so the tap target is as small as the
        // character itself.
        Text(
            text = "<",
            color = Color(0xFF666666),
            fontSize = 22.sp,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(onClick = onBack)
        )
    }
}

@Composable
fun TitleManageScreen(
    onBack: () -> Unit,
    onAdd: () -> Unit,
    onEdit: (Long) -> Unit
) {
    // The context is held so that both the loadTitles call and each card's InvoiceActionTask can
    // use it.
    val context = LocalContext.current
    val version = InvoiceTitleRepository.version
    // Reload the stored titles whenever the change counter moves
    val records = remember(version.intValue) {
        InvoiceTitleRepository.loadTitles(context)
        // toList() takes a separate copy after loadTitles has refreshed the cache. Later edits to
        // the cache are therefore not shown until version changes and this block runs again.
        InvoiceTitleRepository.titleRecords.toList()
    }

    // The column stacks the top bar, the list or the empty placeholder, and the add button. The
    // middle section takes weight(1f), which uses up the spare height and pushes the button to the
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF7F8FC))
            .statusBarsPadding()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top
    ) {
        TopBar(onBack = onBack)
        Spacer(Modifier.height(12.dp))

        if (records.isEmpty()) {
            // weight(1f) gives the placeholder all the height between the top bar and the button,
            // so the image and text sit centred in that gap.
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_create_invoice_data_null),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp)
                    )
                    Spacer(Modifier.height(8.dp))
                    Text("暂无发票抬头", color = Color(0xFFC3C8D1), fontSize = 14.sp)
                }
            }
        } else {
            // This also takes the remaining height. spacedBy puts 10dp between cards but adds
            // nothing before the first card or after the last.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                records.forEach { item ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.White)
                            .padding(10.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            // weight(1f) lets the label take all the width the icons do not use,
                            // which keeps the delete and edit icons at the right edge.
                            Text("${item.invoiceType} · ${item.titleType}", color = Color(0xFF8A93A0), fontSize = 12.sp, modifier = Modifier.weight(1f))
                            // Deleting goes straight to the cache rather than through a callback.
                            // This list only updates once version.intValue changes.
                            Image(
                                painter = painterResource(id = R.drawable.ic_delete),
                                contentDescription = "删除",
                                modifier = Modifier.size(16.dp).clickable { InvoiceActionTask(2, context, item)() }
                            )
                            Spacer(Modifier.size(12.dp))
                            Image(
                                painter = painterResource(id = R.drawable.ic_edit),
                                contentDescription = "编辑",
                                modifier = Modifier.size(16.dp).clickable(onClick = { onEdit(item.id) })
                            )
                        }
                        Spacer(Modifier.height(6.dp))
                        Text(item.title, color = Color(0xFF343434), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                        // When taxNo is empty, both the tax line and its 2dp spacer are skipped,
                        // so those cards are shorter.
                        if (item.taxNo.isNotEmpty()) {
                            Spacer(Modifier.height(2.dp))
                            Text("税号：${item.taxNo}", color = Color(0xFFA8AFBB), fontSize = 12.sp)
                        }
                    }
                }
            }
        }

        // navigationBarsPadding is applied before height, so the inset sits outside the 46dp pill.
        // The corner radius of 23dp is half of that 46dp height, which makes both ends fully
        // round. clickable comes after clip, so the touch ripple stays inside the pill.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .height(46.dp)
                .clip(RoundedCornerShape(23.dp))
                .background(Color(0xFF2F6BFF))
                .clickable(onClick = onAdd),
            contentAlignment = Alignment.Center
        ) {
            Text("添加发票抬头", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
