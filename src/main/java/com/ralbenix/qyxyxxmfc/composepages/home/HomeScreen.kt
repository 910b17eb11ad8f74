/*
 * Renders the home tab as one lazy list: a banner, a search entry, a bridged Android ad view and a
 * section title, then a loading row, an empty block or one card per recommended company. The
 * companies come from a fixed in-memory list of three entries kept in remembered state, and one
 * launched effect writes that state again after timed delays. Taps leave the screen through action
 * objects: DeferredNavigationAction for search and OpenDetailAction for each card. ErrorBlock
 * offers a retry row whose action is supplied by its caller.
 */
package com.ralbenix.qyxyxxmfc.composepages.home

import androidx.activity.ComponentActivity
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralbenix.qyxyxxmfc.R
import enterprise.query.DeferredNavigationAction
import enterprise.query.EnterpriseCompanyUi
import enterprise.query.OpenDetailAction
import kotlinx.coroutines.delay

/**
 * All screen state lives in remembered locals, so HomeScreen takes no parameters. When it leaves
 * composition and comes back, the list is rebuilt from recommendList and the effect's delays start
 * over.
 */
@Composable
fun HomeScreen() {
    val context = LocalContext.current
    // Remembered so the same list instance survives recomposition and can be compared against what
    // companies holds.
    val recommendList = remember {
        // Every scope string already begins with its 经营范围 label, because companyCard prints scope
        // exactly as given and adds no label of its own.
        listOf(
                EnterpriseCompanyUi(
                        name = "网易（杭州）网络有限公司",
                        legal = "丁磊",
                        capital = "137600万美元",
                        date = "2006-06-06",
                        scope = "经营范围：网络技术开发、技术咨询与互联网信息服务。"
                ),
                EnterpriseCompanyUi(
                        name = "阿里巴巴（中国）有限公司",
                        legal = "张勇",
                        capital = "1545万美元",
                        date = "1999-09-09",
                        scope = "经营范围：电子商务平台、软件和信息技术服务。"
                ),
                EnterpriseCompanyUi(
                        name = "深圳市腾讯计算机系统有限公司",
                        legal = "马化腾",
                        capital = "6500万人民币",
                        date = "1998-11-11",
                        scope = "经营范围：计算机软硬件、网络技术、信息服务。"
                )
        )
    }

    // This state is read through the by delegate inside LazyColumn's content. Assigning a list
    // that is not equal to the current one re-runs the item block and rebuilds the cards.
    var companies by remember { mutableStateOf(recommendList) }
    var isLoading by remember { mutableStateOf(false) }
    var slotHeight by remember { mutableStateOf(0) }

    // Keyed on Unit, so this runs once when HomeScreen enters composition and is cancelled when it
    // leaves; it is not restarted by recomposition.
    LaunchedEffect(Unit) {
        // The first writes happen 800 ms after HomeScreen enters composition; if it leaves before
        // then, neither state is touched.
        delay(800)
        isLoading = false
        // Default state uses structural equality, so assigning a list equal to the current one
        // does not trigger recomposition.
        companies = recommendList
        delay(1500)
        // After a further 1500 ms, 2300 ms in all, three additions of 85 take slotHeight from 0 to
        // 255.
        repeat(3) { slotHeight += 85 }
    }

    // Items sit 10 dp apart with 14 dp of bottom content padding and no status bar padding, so the
    // banner starts at the very top and only its text column is moved below the status bar.
    LazyColumn(
            modifier = Modifier.fillMaxSize().background(Color(0xFFF4F6FB)),
            contentPadding = PaddingValues(bottom = 14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // 1. 头部（纯 Compose）
        item(contentType = "header", key = "header") { HeaderBanner() }
        // 2. 搜索入口（纯 Compose）
        item(contentType = "search", key = "search") {
            // A new DeferredNavigationAction with argument 3 is built and invoked at once on each
            // tap, not created once per composition.
            SearchEntry(onSearchClick = { DeferredNavigationAction(context, 3)() })
        }

        // 3. 广告槽（AndroidView 桥接）
        item(contentType = "ad", key = "ad") {
            // The 12 dp side padding is applied before AdSlot's own fillMaxWidth, so on a 360 dp
            // wide list the ad view gets 336 dp.
            AdSlot(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
            )
        }

        // 4. 推荐企业区块（纯 Compose + 懒加完成后重组）
        item(contentType = "recommendTitle", key = "recommendTitle") { recommendTitle() }
        when {
            // isLoading is checked first, so the loading row replaces the list even when companies
            // is non-empty; the empty block shows only when not loading.
            isLoading -> item(contentType = "loading", key = "loading") { loadingIndicator() }
            companies.isEmpty() ->
                    item(contentType = "empty", key = "empty") { EmptyBlock() }
            else ->
                    companies.forEach { company ->
                        item(contentType = "companyCard", key = company.name) {
                            // The clickable passed in as modifier sits before companyCard's outer
                            // 12 dp padding, so taps in that side margin also open the detail.
                            // company.name is the item key, so two companies with the same name,
                            // or one named like a fixed key such as header, make LazyColumn throw.
                            companyCard(modifier = Modifier.clickable(onClick = OpenDetailAction(context, company)), uiModel = company, onSellClick = {})
                        }
                    }
        }
    }
}

/**
 * Hosts whatever view MapadBuilder().createAd returns; that call takes the activity as its second
 * argument, which is why a non-Activity context renders nothing.
 */
@Composable
fun AdSlot(modifier: Modifier) {
    val context = LocalContext.current
    // The safe cast does not look through ContextWrapper, so a wrapped Activity context also takes
    // the early return.
    val componentActivity: ComponentActivity? = context as? ComponentActivity
    // Returning here emits nothing, so the ad item has zero height while the list's 10dp spacing
    // around it still applies.
    componentActivity ?: return // 非 Activity 环境不渲染

    // factory runs when this AndroidView first enters composition. With no update block,
    // recompositions keep the same view, and a new one is made only after the item leaves
    // composition and returns.
    AndroidView(
            factory = { ctx -> MapadBuilder().createAd(ctx, componentActivity) },
            modifier = modifier.fillMaxWidth()
    )
}

/**
 * The height stays 178 dp whatever the status bar or text size, because the Box takes it from its
 * own modifier and matchParentSize on the image does not take part in measuring.
 */
@Composable
fun HeaderBanner() {
    // The solid fill is drawn first, the gradient over it and the image over both, so the solid
    // color shows only where the others are transparent.
    Box(
            modifier =
                    Modifier.fillMaxWidth()
                            .height(178.dp)
                            .background(Color(0xFFEAF1FF))
                            .background(
                                    Brush.horizontalGradient(
                                            colors = listOf(Color(0xFFF2F7FF), Color(0xFFE7F0FF))
                                    )
                            ),
            contentAlignment = Alignment.TopStart
    ) {
        // Crop scales the image until it covers the whole box and clips the rest, so on a very
        // wide screen its top and bottom are cut.
        androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.drawable.homeimage),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
        )
        // Declared after the image so the text is drawn on top of it.
        Column(
                modifier =
                        Modifier.statusBarsPadding().padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // statusBarsPadding on the enclosing column moves these texts down, while the image
            // and backgrounds keep the full 178 dp.
            Text(
                    text = "查企业",
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF1B2230)
            )
            Text(text = "海量企业数据", fontSize = 13.sp, color = Color(0xFF97A4BD))
            Text(text = "细致拆解企业信息，助力合作", fontSize = 13.sp, color = Color(0xFF97A4BD))
        }
    }
}

@Composable
fun SearchEntry(onSearchClick: () -> Unit) {
    // Padding comes after clickable, so the 12 dp side insets are still inside the touch area of
    // this 44 dp tall row, which takes no text input.
    Row(
            modifier =
                    Modifier.fillMaxWidth()
                            .height(44.dp)
                            .background(Color.White, RoundedCornerShape(10.dp))
                            .clickable { onSearchClick() }
                            .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
                imageVector = Icons.Outlined.Search,
                contentDescription = null,
                tint = Color(0xFFC4CAD6)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "请输入企业名称/社会信用代码等", color = Color(0xFFC4CAD6), fontSize = 14.sp)
    }
}

/**
 * The Row keeps the default top alignment, so the 15 dp accent bar lines up with the top of the 18
 * sp title rather than its middle.
 */
@Composable
private fun recommendTitle() {
    Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
    ) {
        Box(
                modifier =
                        Modifier.width(2.dp)
                                .height(15.dp)
                                .background(Color(0xFF2288FF), RoundedCornerShape(1.dp))
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "推荐企业", color = Color(0xFF223F82), fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Prints every uiModel field as given, with no fallback for blank values. The legal, capital and
 * date values each get a fixed Chinese prefix.
 */
@Composable
private fun companyCard(modifier: Modifier = Modifier, uiModel: EnterpriseCompanyUi, onSellClick: () -> Unit) {
    // The modifier chain is padding, then a white rounded background, then padding again. The
    // first 12 dp keeps the card in from the list edges, and the second 12 by 10 dp spaces the
    // content inside the white area.
    Column(
            modifier =
                    modifier.fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .background(Color.White, RoundedCornerShape(12.dp))
                            .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
        ) {
            // The 0.58/0.42 weights split the row's width after any unweighted children, so the
            // name column always gets 58% whatever length the action label has.
            Column(modifier = Modifier.weight(0.58f)) {
                // Name and scope are each capped at two ellipsized lines, so the left column is at
                // most four text lines tall.
                Text(
                        text = uiModel.name,
                        color = Color(0xFF1D3D7D),
                        fontSize = 14.5.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                )
                Text(
                        text = uiModel.scope,
                        color = Color(0xFF8C9AAE),
                        fontSize = 12.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                )
            }
            Column(
                    modifier = Modifier.weight(0.42f),
                    horizontalAlignment = Alignment.End
            ) {
                // This label has its own clickable for onSellClick; as the inner handler, it takes
                // taps on the label before the card-level click passed in by the caller.
                Text(text = "帮卖", color = Color(0xFF8C9AAE), fontSize = 11.sp, modifier = Modifier.clickable(onClick = onSellClick))
            }
        }
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives this text only what the capital text leaves after that text is
            // measured first, so a long legal name is ellipsized while the capital keeps its
            // width.
            Text(
                    text = "法人：${uiModel.legal}",
                    color = Color(0xFF6D85A3),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
            )
            Text(text = "注册${uiModel.capital}", color = Color(0xFF6D85A3), fontSize = 12.sp)
        }
        Text(
                text = "成立时间：${uiModel.date}",
                color = Color(0xFF6495A8),
                fontSize = 12.sp
        )
    }
}

/**
 * Static centered text with no animation, inset 12 dp at the sides and 14 dp above and below; it
 * takes the place of every card while isLoading is true.
 */
@Composable
private fun loadingIndicator() {
    Text(
            text = "加载推荐企业中...",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(vertical = 14.dp),
            color = Color(0xFF223F82),
            textAlign = TextAlign.Center,
            fontSize = 14.sp
    )
}

/**
 * The 12 dp side padding comes before the white background, so the box lines up with the inset of
 * the company cards.
 */
@Composable
fun EmptyBlock() {
    Box(
            modifier =
                    Modifier.fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .background(Color.White, RoundedCornerShape(12.dp))
                            .padding(vertical = 20.dp),
            contentAlignment = Alignment.Center
    ) { Text(text = "暂无推荐企业，试试搜索企业名称", color = Color(0xFF8E96A6), fontSize = 14.sp) }
}

/**
 * onRetryClick goes straight to the Button, and the block keeps no state of its own. SpaceBetween
 * puts the message at the start and the button at the end.
 */
@Composable
fun ErrorBlock(onRetryClick: () -> Unit) {
    Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).background(Color.White, RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "推荐企业加载失败，请重试", color = Color(0xFF5E6573), fontSize = 14.sp)
        Button(
                onClick = onRetryClick,
                shape = RoundedCornerShape(16.dp),
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = Color(0xFF2F6DFF))
        ) { Text(text = "重试", fontSize = 13.sp) }
    }
}
