/*
 * Renders a screen that lists invoice records and has a toggleable manage mode, in which one
 * record can be picked and then deleted or passed on for revision. InvoiceManageScreen holds the
 * selected index and the managing flag. It reads InvoiceRecordStore.version, so the list is
 * fetched again when that value changes, and it hands each record to ManageRow. ManageRow draws
 * the record card and, while managing, a round selection marker. TopBar switches manage mode on
 * and off, and textFlag labels each card as electronic or paper. The selection is a plain index
 * into the current list, so it goes back to 0 after a delete.
 */
package app.invoice.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.mutableStateOf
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
 * The marker and the card both call the same onClick, so tapping either one selects the row. The
 * marker appears only while managing is true, but the card stays clickable in both modes, and the
 * caller decides whether a click counts.
 */
@Composable
fun ManageRow(record: InvoiceRecord, managing: Boolean, selected: Boolean, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (managing) {
            Box(
                Modifier
                    .size(18.dp)
                    .clip(RoundedCornerShape(50))
                    .background(if (selected) Color(0xFF2F6BFF) else Color.White)
                    .border(1.dp, Color(0xFFD6D9E2), RoundedCornerShape(50))
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center,
            ) { if (selected) Box(Modifier.size(8.dp).clip(RoundedCornerShape(50)).background(Color.White)) }
            androidx.compose.foundation.layout.Spacer(Modifier.size(10.dp))
        }
        Column(
            Modifier
                .weight(1f)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .border(1.dp, Color(0xFFE8ECF5), RoundedCornerShape(10.dp))
                .clickable(onClick = onClick)
                .padding(10.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(R.drawable.hwasee), contentDescription = null, modifier = Modifier.size(14.dp))
                androidx.compose.foundation.layout.Spacer(Modifier.size(6.dp))
                // The id takes the leftover width through weight, which keeps the type badge
                // pinned to the right end of the header row.
                Text(record.id, modifier = Modifier.weight(1f), color = Color(0xFFC0C0C0), fontSize = 11.sp)
                // The same electronic flag picks both the label text here and the badge colour
                // inside textFlag.
                textFlag(if (record.electronic) "电子发票" else "纸质发票", record.electronic)
            }
            androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
            Text(record.company, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text("付款方：${record.payer}", color = Color(0xFFAAAAAA), fontSize = 11.sp)
            Text("开票日期：${record.issueDate}", color = Color(0xFFAAAAAA), fontSize = 11.sp)
            Text("商品金额：¥${record.amount}", color = Color(0xFFAAAAAA), fontSize = 11.sp)
        }
    }
}

/**
 * The badge colour comes only from the flag, blue when electronic and orange otherwise, while the
 * text is passed in separately by the caller.
 */
@Composable
fun textFlag(text: String, electronic: Boolean) {
    Text(text, modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(Color(if (electronic) 0xFF2F6BFF else 0xFFFF8A3D)).padding(horizontal = 8.dp, vertical = 2.dp), color = Color.White, fontSize = 10.sp)
}

/**
 * The title is centred in the Box, with the back arrow aligned to the start and the action aligned
 * to the end. The action label follows managing, and onDone is the toggle that the screen
 * supplies.
 */
@Composable
fun TopBar(onBack: () -> Unit, managing: Boolean, onDone: () -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text("管理发票", color = Color(0xFF333333), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        Text("<", modifier = Modifier.align(Alignment.CenterStart).clickable(onClick = onBack), color = Color(0xFF666666), fontSize = 22.sp)
        Text(if (managing) "完成" else "管理", modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = onDone), color = Color(0xFF2F6BFF), fontSize = 14.sp)
    }
}

@Composable
fun InvoiceManageScreen(onBack: () -> Unit, onRevise: (InvoiceRecord) -> Unit) {
    val context = LocalContext.current
    // The selection starts at 0, so the first record already counts as selected when manage mode
    // opens, even before any tap.
    val selected = remember { mutableIntStateOf(0) }
    val managing = remember { mutableStateOf(false) }
    // Reload the records whenever the store's version changes
    val version = InvoiceRecordStore.version.intValue
    // Because remember is keyed on version, the list is kept across recompositions and fetched
    // again only when version changes. The selected index is not checked against the new size.
    val records = remember(version) { InvoiceRecordStore.getRecords(context) }
    Column(Modifier.fillMaxSize().background(Color(0xFFF7F8FC)).statusBarsPadding().padding(12.dp)) {
        // The trailing lambda flips managing. Leaving manage mode keeps the current selected
        // index.
        TopBar(onBack, managing.value) { managing.value = !managing.value }
        androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
        // The click handler changes selected only while managing, so taps outside manage mode have
        // no effect here. The highlight uses index equality: with three records and selected at 1,
        // only the second row's marker is filled.
        records.forEachIndexed { idx, record -> ManageRow(record, managing.value, selected.intValue == idx) { if (managing.value) selected.intValue = idx }; androidx.compose.foundation.layout.Spacer(Modifier.height(10.dp)) }
        // The weighted spacer pushes the action row down to the bottom of the column.
        Spacer(Modifier.weight(1f))
        if (managing.value) Row(Modifier.fillMaxWidth().navigationBarsPadding(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            // Delete passes the current index to the store and then resets the selection to 0, so
            // it stays a usable index if the list shrinks. For example, after index 2 of 3 is
            // removed, 0 still points at a record.
            Box(Modifier.weight(1f).height(48.dp).clip(RoundedCornerShape(24.dp)).background(Color.White).border(1.dp, Color(0xFFFF6C6C), RoundedCornerShape(24.dp)).clickable { InvoiceRecordStore.deleteAt(context, selected.intValue); selected.intValue = 0 }, contentAlignment = Alignment.Center) { Text("删除发票", color = Color(0xFFFF5E5E), fontSize = 18.sp, fontWeight = FontWeight.SemiBold) }
            // getOrNull handles an index outside the list, such as 0 on an empty list, and in that
            // case nothing is passed to onRevise.
            Box(Modifier.weight(1f).height(48.dp).clip(RoundedCornerShape(24.dp)).background(Color(0xFF2F6BFF)).clickable { records.getOrNull(selected.intValue)?.let(onRevise) }, contentAlignment = Alignment.Center) { Text("修改发票", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold) }
        }
    }
}
