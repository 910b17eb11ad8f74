/*
 * Renders a scrollable article page for one news item chosen by its title. newsDetailScreen looks
 * the title up in a fixed in-code map of articles, falling back to placeholder text when no key
 * matches. It then stacks topBar, the title, the source line, a header image and the body in one
 * Column, and passes onBack straight through to topBar's back control.
 */
package news.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenix.qyxyxxmfc.R

/**
 * Draws a centered heading with a back control overlaid at the start edge, and runs onBack on each
 * click of that control.
 */
@Composable
fun topBar(onBack: () -> Unit) {
    // Box stacks its children, so the heading stays centered over the full width whatever the back
    // control's size.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "新闻详情",
            color = Color(0xFF202532),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        // Drawn after the heading, so it sits on top; align(CenterStart) pins it to the left edge,
        // and size(32.dp) gives clickable a fixed 32 by 32 tap area.
        Text(
            text = "<",
            color = Color(0xFF202532),
            fontSize = 22.sp,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(32.dp)
                .clickable { onBack() }
        )
    }
}

/**
 * title is both shown as-is and used as the lookup key, so the caller must pass the exact string,
 * including its Chinese quotation marks, for the matching article to appear.
 */
@Composable
fun newsDetailScreen(title: String, onBack: () -> Unit) {
    // The map is built inside the composable body, so it is rebuilt on each recomposition before
    // being indexed by title. A missing key yields null, and the elvis branch substitutes a
    // placeholder source and body, so detail is never null; an unknown title still shows with
    // those placeholder lines below it.
    val detail = mapOf(
        "警惕“低价话费”骗局：嘉乐威公司疑用赃款充值，全国多人受害" to
            NewsDetailContent(
                sourceDate = "记者调查 2026-02-19",
                body = "近日，山东日照的吴先生因轻信“100元慢充话费仅需90多元”的广告，通过一家名为嘉乐威（北京）信息咨询有限公司的公众号充值并囤积了上万张低价充值卡。然而，该分销商突然失联，公众号也无法打开，吴先生才发现自己陷入骗局。记者于2月19日调查发现，包括成都在内的全国多地均有群众遭遇类似套路。警方提醒，不法分子利用贪小便宜的心理吸引受害者充值，实际可能使用诈骗所得的赃款为受害者的手机号充值，完成洗钱。请广大消费者选择正规渠道充值，切勿轻信远低于市场价的“慢充”服务。"
            ),
        "谨防“刷单返利”陷阱：宝妈兼职被骗18万元" to
            NewsDetailContent(
                sourceDate = "杭州警方通报 2026-01-15",
                body = "2026年1月，浙江杭州的李女士在微信群看到“刷单返利”广告，声称“每单佣金5%-10%，日入过千”。起初她尝试几笔小额刷单均快速返利，随后被诱导下载某陌生APP进行“大额联单”。当李女士陆续投入18万元后，平台突然无法提现，客服失联。警方表示，这是典型的“刷单杀猪盘”，前期小额返利为诱饵，后期以“操作失误”“账户冻结”为由骗取更多资金。请牢记：所有刷单都是诈骗，切勿垫付资金。"
            ),
        "“退款理赔”新变种：假快递公司骗走12万元" to
            NewsDetailContent(
                sourceDate = "深圳反诈中心 2026-03-22",
                body = "2026年3月，广东深圳的王先生接到自称“某快递客服”的电话，称其包裹丢失将进行三倍理赔。对方准确报出了王先生的快递单号和购买物品信息，诱导王先生下载“远程协助”APP并开启屏幕共享。随后，对方以“验证账户流水”为由，让王先生转账12万元至“安全账户”，承诺理赔后退回。结果资金一去不返。警方提醒：凡是主动理赔要求转账或屏幕共享的，均为诈骗；应直接通过官方平台联系客服核实。"
            ),
        "低价旅游团骗局：百余名老人被“甩团”边境" to
            NewsDetailContent(
                sourceDate = "文旅局通报 2025-12-10",
                body = "2025年12月，某旅游机构以“298元游云南6天5晚”的超低价吸引老年游客。行程中，导游强制购物、减少景点，最后以“边境检查”为由将百余名老人滞留服务区数小时，司机和导游失联。经调查，该机构无正规旅行社资质，通过“会销”方式招募低价团，实际靠购物回扣和二次收费盈利。文旅局提示：报名旅游务必签订正规合同，对远低于成本价的“老年特价团”保持警惕。"
            ),
        "“数字藏品”暴富陷阱：大学生5万元血本无归" to
            NewsDetailContent(
                sourceDate = "武汉警方通报 2026-02-08",
                body = "2026年2月，湖北武汉某高校学生小陈被拉入“数字藏品投资群”。群内“导师”宣称某平台即将发行限量“创世NFT”，认购后可翻倍卖出。小陈先后投入5万元购买藏品，平台初期显示价格暴涨，但当他想提现时，平台以“缴纳税费”“锁仓期”为由拒绝，随后网站关闭、群组解散。警方指出，此类平台常自买自卖制造虚假交易，实质是“杀猪盘”式诈骗。投资数字藏品需选择有资质平台，警惕承诺高收益的“野鸡交易所”。"
            ),
        "“注销校园贷”死灰复燃：职场新人被骗9万元" to
            NewsDetailContent(
                sourceDate = "南京反诈中心 2026-04-05",
                body = "2026年4月，江苏南京的刘先生接到冒充“某金融平台客服”的电话，称其大学期间注册的“校园贷”账户需立即注销，否则影响征信。对方准确说出刘先生的姓名、身份证号和毕业院校，并引导其通过多个网贷APP借款9万元转入“对公账户”进行“资金清零”。转账后对方失联，刘先生才发现被骗。反诈中心强调：个人征信由中国人民银行统一管理，任何声称可以“注销贷款账户”“修复征信”的电话都是诈骗。"
            )
    )[title] ?: NewsDetailContent(
        sourceDate = "来源未知",
        body = "暂无正文"
    )

    // statusBarsPadding comes before verticalScroll, so the inset stays outside the scrolling
    // area, while the padding after it applies to the scrolled content; spacedBy puts 12.dp
    // between children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        topBar(onBack = onBack)

        // Shows the caller's title rather than a stored one, so it appears even when the lookup
        // fell back.
        Text(
            text = title,
            color = Color(0xFF202532),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp
        )

        Text(
            text = detail.sourceDate,
            color = Color(0xFF8B94A7),
            fontSize = 13.sp
        )

        // Header image resource of the article page
        Image(
            painter = painterResource(id = R.mipmap.news_detail_header),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
        )

        // A 24.sp line height on 15.sp text adds spacing between the body's wrapped lines.
        Text(
            text = detail.body,
            color = Color(0xFF333844),
            fontSize = 15.sp,
            lineHeight = 24.sp
        )
    }
}
