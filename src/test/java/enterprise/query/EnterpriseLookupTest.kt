/*
 * Robolectric tests drive the enterprise search, detail and follow/history screens against a local
 * stub HTTP server and check both the text on screen and what `EnterpriseProfileStore` persisted.
 * Each test starts the server in `start`, launches activities through `ActivityScenario`, and
 * waits on Compose semantics nodes with `shows`. Two tests build `EnterpriseQueryCallback`
 * directly to check the error state and list-refresh state without going through the UI.
 */
package enterprise.query

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.enterprise.EnterpriseQuery
import app.enterprise.QueryResult
import app.support.EnterpriseProfileStore
import com.ralbenix.qyxyxxmfc.composepages.enterprise.EnterpriseDetailActivity
import com.ralbenix.qyxyxxmfc.composepages.enterprise.EnterpriseQueryActivity
import com.ralbenix.qyxyxxmfc.composepages.mine.FollowAndHistoryActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class EnterpriseLookupTest {
    /**
     * An empty compose rule launches no activity, so it only sees whichever activity a test starts
     * itself.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var server: HttpServer

    @Before fun start() { server = StubServer.start(0) }
    /**
     * Scenarios launched by `search` and `open` are kept here so that `stop` can close them.
     */
    private val opened = mutableListOf<ActivityScenario<*>>()
    /**
     * The activities are closed first, then the server is stopped with a zero-second delay, so no
     * wait is given to exchanges still in progress.
     */
    @After fun stop() { opened.forEach { it.close() }; server.stop(0) }

    /**
     * Polls for up to 5000 ms until some node has the text and fails the test on timeout. With
     * `substring` true, a partial match counts, so "http 404" is found inside a longer message.
     */
    private fun shows(text: String, substring: Boolean = false) =
        rule.waitUntil(5000) { rule.onAllNodes(androidx.compose.ui.test.hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Empty input skips typing, so the search button is pressed on a blank field.
     */
    private fun search(input: String) = ActivityScenario.launch(EnterpriseQueryActivity::class.java).also { opened += it
        if (input.isNotEmpty()) rule.onNode(hasSetTextAction()).performTextInput(input)
        rule.onNodeWithText("搜索").performClick()
    }

    private fun open(mode: String) = ActivityScenario.launch<FollowAndHistoryActivity>(
        Intent(context, FollowAndHistoryActivity::class.java).putExtra("mode", mode)).also { opened += it }

    @Test fun nameSearchShowsAndSavesTheCompany() {
        search("星河数据")
        shows("星河数据科技有限公司")
        shows("李明")
        assertEquals("1000万元人民币", EnterpriseProfileStore.loadProfile(context, "星河数据科技有限公司")!!.capital)
    }

    @Test fun creditCodeSearchFindsTheCompany() {
        search("91110105MA01ABCD2X")
        shows("青松食品有限公司")
    }

    @Test fun blankInputShowsItsErrorAndSendsNothing() {
        var requests = 0
        server.removeContext("/enterprise/query")
        // Any request would raise the counter and get a 500 reply with no body (length -1), so a
        // count of 0 proves that nothing was sent.
        server.createContext("/enterprise/query") { requests++; it.sendResponseHeaders(500, -1) }
        search("")
        shows("请输入企业名称或信用代码")
        assertEquals(0, requests)
    }

    @Test fun serverAnswersShowTheirMessages() {
        search("不存在的公司").use { shows("没有找到该企业") }
        val error = mutableStateOf("")
        val callback = EnterpriseQueryCallback(0, " ", context, mutableStateOf(true), error, mutableStateOf(null), mutableStateOf(""))
        EnterpriseQuery.query(callback, " ", "")
        // The main looper is idled on each poll so that results posted to it run under
        // Robolectric.
        rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); error.value == "公司名称和信用代码不能都为空" }
        // Once the context is removed, the JDK server answers 404 for that path.
        server.removeContext("/enterprise/query")
        search("星河数据")
        shows("http 404", substring = true)
    }

    @Test fun listRefreshEndsWhenEveryLookupGivesAResult() {
        val item = EnterpriseCompanyUi("远航物流有限公司", "-", "-", "-", "-")
        val list = mutableStateOf(listOf(item))
        val done = mutableStateOf(false)
        // The list holds one item and that same item is the one being refreshed, so this single
        // result should fill in `legal` and set `done`.
        EnterpriseQueryCallback(1, item, context, list, mutableStateOf(0), listOf(item), done)
            .onResult(QueryResult().apply { legalPerson = "王强" })
        assertEquals("王强", list.value[0].legal)
        assertTrue(done.value)
    }

    @Test fun followFromTheCardPersistsAndIsListed() {
        search("青松食品")
        shows("关注企业")
        rule.onNodeWithText("关注企业").performClick()
        shows("取消关注")
        assertTrue(EnterpriseProfileStore.loadProfile(context, "青松食品有限公司")!!.followed)
        open("follow")
        shows("我的关注")
        shows("青松食品有限公司")
    }

    @Test fun detailPageShowsTheDetailAndStampsHistory() {
        ActivityScenario.launch<EnterpriseDetailActivity>(
            Intent(context, EnterpriseDetailActivity::class.java).putExtra("company_name", "远航物流有限公司"))
        shows("91440300MA5EFGH67J")
        shows("工商银行深圳科技园支行")
        // A `historyAt` above 0 shows that opening the detail page stamped a viewing time.
        assertTrue(EnterpriseProfileStore.loadProfile(context, "远航物流有限公司")!!.historyAt > 0)
        open("history")
        shows("查看历史")
        shows("远航物流有限公司")
    }
}
