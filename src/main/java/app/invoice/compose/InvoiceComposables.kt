/*
 * Builds the invoice home screen in Jetpack Compose. InvoiceScreen reads records from
 * InvoiceRecordStore and reloads them whenever the store's version counter changes. It lays out a
 * header with a search pill, four tool cards and an ad slot, then a scrollable white panel with
 * the total record count and the first two records. The panel's rows come from InvoiceItem and
 * InvoiceTypeTag, and the tool cards from TopToolCard. All navigation goes through the lambdas
 * passed in; the only local state is the remembered record lists and the scroll state.
 */
package app.invoice.compose

import androidx.activity.ComponentActivity
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenix.qyxyxxmfc.R
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import home.FrameLayoutFactory

/**
 * Colours for the static "全部" chip in InvoiceScreen; the paired text colour follows below.
 */
private val chipBackgroundColor = Color(0xFFE7EEFE)

private val chipTextColor = Color(0xFF2B64F2)

@Composable
internal fun AdSlot(modifier: Modifier = Modifier) {

    val context = androidx.compose.ui.platform.LocalContext.current

    // The safe cast does not unwrap a ContextWrapper, so the activity is found only when the
    // current context is itself a ComponentActivity.
    val activity = context as? ComponentActivity

    // Without an activity the slot emits nothing and takes no space in the header column.
    if (activity == null) {

        return

    }

    // The factory runs once per AndroidView instance, so the frame layout is built once and kept
    // across recompositions.
    val adView: @Composable () -> Unit = {

        androidx.compose.ui.viewinterop.AndroidView(

            factory = { ctx ->

                FrameLayoutFactory(activity, 1)(ctx)

            },

            modifier = modifier.fillMaxWidth()

        )

    }

    // Calling the lambda right away is the same as placing the AndroidView inline. The given
    // modifier is widened with fillMaxWidth, so callers cannot narrow the slot.
    adView()

}

@Composable
internal fun InvoiceItem(

    record: InvoiceRecord,

    onClick: () -> Unit

) {

    // The clickable sits on the whole column, so a tap anywhere on the record calls onClick. This
    // includes the 1dp line drawn at the bottom.
    Column(

        modifier = Modifier

            .clickable(onClick = onClick),

        verticalArrangement = Arrangement.spacedBy(8.dp)

    ) {

        Row(

            verticalAlignment = Alignment.CenterVertically

        ) {

            Image(

                painter = painterResource(R.drawable._invoice_spider),

                contentDescription = null,

                modifier = Modifier.size(14.dp)

            )

            Spacer(modifier = Modifier.width(6.dp))

            // weight(1f) gives the id all leftover row width, which pushes the type tag to the
            // right edge.
            Text(

                text = record.id,

                modifier = Modifier.weight(1f),

                color = Color(0xFFC0C0C0),

                fontSize = 12.sp

            )

            // The electronic flag picks the label here and the colours inside InvoiceTypeTag. True
            // gives "电子发票" in blue; false gives "纸质发票" in orange.
            InvoiceTypeTag(if (record.electronic) "电子发票" else "纸质发票", record.electronic)

        }

        Text(

            text = record.company,

            color = Color(0xFF333333),

            fontSize = 16.sp,

            fontWeight = FontWeight.Bold

        )

        Text(

            text = "付款方：${record.payer}",

            color = Color(0xFFAAAAAA),

            fontSize = 12.sp

        )

        Text(

            text = "开票日期：${record.issueDate}",

            color = Color(0xFFAAAAAA),

            fontSize = 12.sp

        )

        // The amount is interpolated as-is after the ¥ sign, with no decimal formatting applied
        // here.
        Text(

            text = "商品金额：¥${record.amount}",

            color = Color(0xFFAAAAAA),

            fontSize = 12.sp

        )

        // A 1dp grey Spacer acts as a bottom rule for every item. In InvoiceScreen this stacks
        // with the HorizontalDivider placed between items.
        Spacer(

            modifier = Modifier

                .fillMaxWidth()

                .height(1.dp)

                .background(Color(0xFFF0F0F0))

        )

    }

}

@Composable
internal fun InvoiceTypeTag(label: String, electronic: Boolean) {

    // The colours depend only on the flag, not on the label text. A label that disagrees with the
    // flag still gets the flag's colours.
    val bg = if (electronic) Color(0xFF2F6BFF) else Color(0xFFFF8A3D)

    val border = if (electronic) Color(0xFF1B5BFF) else Color(0xFFFF7A74)

    // Background, then border, then padding. This order puts the 8dp/2dp padding inside both the
    // fill and the outline.
    Text(

        text = label,

        modifier = Modifier

            .background(bg, RoundedCornerShape(8.dp))

            .border(BorderStroke(1.dp, border), RoundedCornerShape(8.dp))

            .padding(horizontal = 8.dp, vertical = 2.dp),

        color = Color.White,

        fontSize = 10.sp

    )

}

@Composable
internal fun SearchEntry(onClick: () -> Unit) {

    // clickable comes before padding, so the whole 168×36 pill is the touch target. The 18dp
    // corner radius is half the height, which makes the ends fully round.
    Row(

        modifier = Modifier

            .width(168.dp)

            .height(36.dp)

            .background(Color(0xFFF3F6FC), RoundedCornerShape(18.dp))

            .clickable(onClick = onClick)

            .padding(horizontal = 10.dp),

        verticalAlignment = Alignment.CenterVertically

    ) {

        Image(

            painter = painterResource(R.drawable._search_gray),

            contentDescription = null,

            modifier = Modifier.size(14.dp)

        )

        Spacer(modifier = Modifier.width(6.dp))

        Text(

            text = "搜索你的发票",

            color = Color(0xFFB8BEC8),

            fontSize = 12.sp

        )

    }

}

@Composable
internal fun TopToolCard(title: String, iconRes: Int, onClick: (() -> Unit)?) {

    val cardModifier = Modifier

        .width(80.dp)

        .height(84.dp)

        .let {

            // A null onClick leaves the card with no click handling or ripple. InvoiceScreen
            // always passes non-null lambdas.
            if (onClick == null) {

                it

            } else {

                it.clickable(onClick = onClick)

            }

        }

    Card(

        modifier = cardModifier,

        shape = RoundedCornerShape(10.dp),

        colors = CardDefaults.cardColors(containerColor = Color.White)

    ) {

        // TopToolCardContent is built with the icon and title, and its Content is drawn inside the
        // card.
        TopToolCardContent(iconRes, title).Content()

    }

}

@Composable
internal fun InvoiceScreen(

    onFileRecognition: () -> Unit,

    onImageRecognition: () -> Unit,

    onSearchClick: () -> Unit,

    onManageClick: () -> Unit,

    onHistoryClick: () -> Unit,

    onTitleManageClick: () -> Unit,

    onRecordClick: (InvoiceRecord) -> Unit

) {

    val context = androidx.compose.ui.platform.LocalContext.current

    // Reading intValue as the remember key subscribes this composable to the counter. When the
    // store changes it, getRecords runs again on the next recomposition.
    val version = InvoiceRecordStore.version

    val records = remember(version.intValue) {

        InvoiceRecordStore.getRecords(context)

    }

    // Keyed on the list instance, so the slice is recomputed only when records reloads. With zero
    // or one record, take(2) simply returns what exists.
    val invoiceDataList = remember(records) { records.take(2) }

    // The outer column has a vertical gradient. The header column below sizes to its content, and
    // the panel's weight(1f) takes the remaining height.
    Column(

        modifier = Modifier

            .fillMaxSize()

            .background(

                Brush.verticalGradient(

                    listOf(Color(0xFFDBDDEF), Color(0xFFEEF1FB))

                )

            ),

        verticalArrangement = Arrangement.spacedBy(12.dp)

    ) {

        Column(

            modifier = Modifier

                .fillMaxWidth()

                .statusBarsPadding()

                .padding(horizontal = 12.dp, vertical = 14.dp),

            verticalArrangement = Arrangement.spacedBy(12.dp)

        ) {

            Row(

                verticalAlignment = Alignment.CenterVertically

            ) {

                Text(

                    text = "发票管家",

                    color = Color(0xFF2D2D2D),

                    fontSize = 22.sp,

                    fontWeight = FontWeight.Bold

                )

                Spacer(modifier = Modifier.weight(1f))

                SearchEntry(onSearchClick)

            }

            Row(

                modifier = Modifier.fillMaxWidth(),

                horizontalArrangement = Arrangement.Center,

                verticalAlignment = Alignment.Top

            ) {

                Row(

                    modifier = Modifier.wrapContentWidth(),

                    horizontalArrangement = Arrangement.spacedBy(8.dp),

                    verticalAlignment = Alignment.Top

                ) {

                    // The four cards are laid out in a fixed order inside a centred, content-width
                    // row, spaced 8dp apart.
                    TopToolCard("文件识别", R.drawable._file_summary, onFileRecognition)

                    TopToolCard("图片识别", R.drawable._image_text, onImageRecognition)

                    TopToolCard("抬头管理", R.drawable._user_card, onTitleManageClick)

                    TopToolCard("历史发票", R.drawable._book_file, onHistoryClick)

                }

            }

            AdSlot()

        }

        // weight(1f) gives verticalScroll a bounded height to scroll within. Because padding comes
        // after verticalScroll, the 12dp inset scrolls along with the content.
        Column(

            modifier = Modifier

                .fillMaxWidth()

                .weight(1f)

                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))

                .background(Color.White)

                .border(

                    BorderStroke(1.dp, Color(0xFFE8EBF4)),

                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

                )

                .verticalScroll(rememberScrollState())

                .padding(12.dp),

            verticalArrangement = Arrangement.spacedBy(12.dp)

        ) {

            Row(

                verticalAlignment = Alignment.CenterVertically

            ) {

                // The count uses the full record list, not the two-item slice. For example, five
                // stored records show "我的发票(5)" above only two items.
                Text(

                    text = "我的发票(${records.size})",

                    color = Color(0xFF333333),

                    fontSize = 18.sp,

                    fontWeight = FontWeight.SemiBold

                )

                Spacer(modifier = Modifier.weight(1f))

                Text(

                    text = "管理发票",

                    modifier = Modifier.clickable(onClick = onManageClick),

                    color = Color(0xFFB3B8C3),

                    fontSize = 12.sp

                )

                Spacer(modifier = Modifier.width(2.dp))

                // The arrow repeats the "管理发票" click handler, so either element opens management.
                Image(

                    painter = painterResource(R.drawable.dropdown),

                    contentDescription = null,

                    modifier = Modifier

                        .size(10.dp)

                        .clickable(onClick = onManageClick)

                )

            }

            Text(

                text = "全部",

                modifier = Modifier

                    .background(chipBackgroundColor, RoundedCornerShape(6.dp))

                    .padding(horizontal = 10.dp, vertical = 6.dp),

                color = chipTextColor,

                fontSize = 12.sp

            )

            // Each item's click passes that item back to the caller.
            invoiceDataList.forEachIndexed { i, item ->

                InvoiceItem(item) {

                    onRecordClick(item)

                }

                // A divider is drawn only between items. With two records, i=0 gets one and i=1
                // (lastIndex) does not.
                if (i != invoiceDataList.lastIndex) {

                    HorizontalDivider(

                        thickness = 1.dp,

                        color = Color(0xFFF2F3F7)

                    )

                }

            }

            // Blank space after the last item so it does not sit flush against the panel's bottom
            // padding.
            Spacer(modifier = Modifier.height(18.dp))

        }

    }

}
