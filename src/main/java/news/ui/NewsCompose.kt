/*
 * Renders a scrollable news feed with Jetpack Compose: a header banner, an embedded Android view
 * slot, then one tappable row per hard-coded item. NewsScreen owns the item list and places
 * TopBanner, AdSlot and one NewsRow per item into a LazyColumn in that order. A tap on a row
 * travels back up through the onItemClick callback, so the caller decides what opening an item
 * does. The composables share no state beyond the list that NewsScreen holds.
 */
package news.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralbenix.qyxyxxmfc.R
import home.FrameLayoutFactory

@Composable
fun NewsScreen(onItemClick: (NewsItem) -> Unit) {
    // remember keeps one list instance across recompositions, so rows are not handed a freshly
    // built list on every redraw. The list is rebuilt only if NewsScreen leaves and re-enters
    // composition. Each NewsItem's three positional values are read by NewsRow as title, source
    // and date.
    val items = remember {
        listOf(
            NewsItem(
                "警惕“低价话费”骗局：嘉乐威公司疑用赃款充值，全国多人受害",
                "记者调查",
                "2026-02-19"
            ),
            NewsItem(
                "谨防“刷单返利”陷阱：宝妈兼职被骗18万元",
                "杭州警方通报",
                "2026-01-15"
            ),
            NewsItem(
                "“退款理赔”新变种：假快递公司骗走12万元",
                "深圳反诈中心",
                "2026-03-22"
            ),
            NewsItem(
                "低价旅游团骗局：百余名老人被“甩团”边境",
                "文旅局通报",
                "2025-12-10"
            ),
            NewsItem(
                "“数字藏品”暴富陷阱：大学生5万元血本无归",
                "武汉警方通报",
                "2026-02-08"
            ),
            NewsItem(
                "“注销校园贷”死灰复燃：职场新人被骗9万元",
                "南京反诈中心",
                "2026-04-05"
            )
        )
    }

    // The background colour matches TopBanner's, so the banner blends into the list. The bottom
    // content padding keeps the last row 14dp clear of the screen edge.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFEFF1F6)),
        contentPadding = PaddingValues(bottom = 14.dp)
    ) {
        item {
            Box(modifier = Modifier.fillMaxWidth()) {
                TopBanner()
            }
        }
        // Zero horizontal padding lets the embedded view span the full width. The 4dp vertical
        // padding separates it from the banner above and the first row below.
        item { AdSlot(Modifier.padding(horizontal = 0.dp, vertical = 4.dp)) }
        // Each row's click lambda captures its own item, so a tap reports exactly that item to
        // onItemClick. No key is given, so rows are identified by their position in the list.
        items(items) { item -> NewsRow(item) { onItemClick(item) } }
    }
}

@Composable
fun TopBanner() {
    // The height is fixed at 172dp. The header image fills the whole box through matchParentSize
    // with Crop, so it is scaled to cover the box, its overflow is trimmed, and the text column is
    // drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(172.dp)
            .background(Color(0xFFEFF1F6)),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.news_header),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        // Only this column gets statusBarsPadding, so the text is moved below the status bar while
        // the background image is left unpadded.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = 14.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Row(verticalAlignment = androidx.compose.ui.Alignment.Top) {
                Image(
                    painter = painterResource(R.drawable.icon_logo),
                    contentDescription = null,
                    modifier = Modifier.size(42.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    Text(
                        text = "新闻资讯",
                        color = Color(0xFF2E6BFF),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // clip comes before background, so the fill takes the rounded shape.
                        // padding comes after background, so the spacing sits inside the pill. The
                        // chip below repeats the same styling.
                        Text(
                            text = "企业资讯",
                            modifier = Modifier
                                .clip(RoundedCornerShape(13.dp))
                                .background(Color(0xFFEFF3FA))
                                .padding(horizontal = 10.dp, vertical = 3.dp),
                            color = Color(0xFF5E6B84),
                            fontSize = 13.sp
                        )
                        Text(
                            text = "精选内容",
                            modifier = Modifier
                                .clip(RoundedCornerShape(13.dp))
                                .background(Color(0xFFEFF3FA))
                                .padding(horizontal = 10.dp, vertical = 3.dp),
                            color = Color(0xFF5E6B84),
                            fontSize = 13.sp
                        )
                    }
                }
            }
            Text(
                text = "众多企业新闻资讯，都在这里，等您来阅读！",
                color = Color(0xFFA8B2C5),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun AdSlot(modifier: Modifier) {
    // The slot needs a ComponentActivity. If the current context is anything else, for example a
    // wrapper, the composable returns early and this list item stays empty.
    val activity = LocalContext.current as? ComponentActivity ?: return
    // AndroidView calls the factory with a Context to build the view once. Without an update
    // block, later recompositions do not touch the created view.
    AndroidView(
        factory = FrameLayoutFactory(activity, BannerNewsId),
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
fun NewsRow(item: NewsItem, onClick: () -> Unit) {
    // clickable is placed before padding, so the whole row, padding area included, takes taps and
    // shows the ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        // weight(1f) gives the text column whatever width is left after the 112dp image and the
        // 10dp gap. Long titles therefore wrap, capped at two lines with an ellipsis, instead of
        // pushing the image off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = item.title,
                color = Color(0xFF2A2F3A),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text(item.source, color = Color(0xFFD7A240), fontSize = 12.sp)
                Spacer(modifier = Modifier.width(8.dp))
                Text(item.date, color = Color(0xFFB6BCC8), fontSize = 12.sp)
            }
        }
        // Every row reuses the header drawable as its thumbnail, cropped to 112 by 80dp with
        // rounded corners.
        Image(
            painter = painterResource(R.drawable.news_header),
            contentDescription = null,
            modifier = Modifier
                .width(112.dp)
                .height(80.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop
        )
    }
}
