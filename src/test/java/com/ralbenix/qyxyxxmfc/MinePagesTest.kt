/*
 * Opens, one at a time, the pages reached from the mine and news tabs. Feedback must require a
 * contact, clear both fields after a successful submit, take several images back from its picker
 * and drop one when its delete view is tapped. About must show a toast with the version code on
 * long press. The web page is checked with LoopbackWebView, a shadow that fetches from a local
 * HttpServer so the title comes from real HTML. The news detail must show the stored body for a
 * known title and fallback texts for an unknown one.
 */
package com.ralbenix.qyxyxxmfc

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralbenix.qyxyxxmfc.composepages.news.NewsDetailActivity
import com.ralbenix.qyxyxxmfc.mine.AboutActivity
import com.ralbenix.qyxyxxmfc.mine.FeedBackActivity
import com.sun.net.httpserver.HttpServer
import feedback.ui.ImageViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration

/** The pages the mine and news tabs open: feedback, about, web page, news detail. */
@RunWith(RobolectricTestRunner::class)
class MinePagesTest {
    /**
     * An empty rule starts no activity; the news test launches its own through ActivityScenario
     * and the rule finds the Compose content it shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Three seconds of looper time lets posted and delayed work such as toasts and grid updates
     * run before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun feedbackChecksContactSubmitsAndManagesImages() {
        val page = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val submit = page.requireViewById<View>(R.id.tv_submit)
        page.feedbackInput.setText("查询结果不准确")
        // The first submit has feedback but no contact: it must toast a request for the contact
        // and keep the feedback text.
        submit.performClick()
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast())
        assertEquals("查询结果不准确", page.feedbackInput.text.toString())
        idle()
        page.contactInput.setText("13800000000")
        submit.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提交成功"))
        // After a successful submit both fields are empty, so their joined text is "".
        assertEquals("", page.feedbackInput.text.toString() + page.contactInput.text)

        page.imageGrid.performItemClick(null, 0, 0)
        val pick = shadowOf(page).nextStartedActivityForResult
        val picker = pick.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(1002, pick.requestCode)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.data)
        assertEquals("image/*", picker.type)
        val first = Uri.parse("file:///sdcard/Pictures/1.jpg")
        val second = Uri.parse("file:///sdcard/Pictures/2.jpg")
        // Both images come back as ClipData, the multi-select form, not through setData; the grid
        // then has one child more than the selected images.
        val clip = ClipData.newRawUri("images", first).apply { addItem(ClipData.Item(second)) }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        idle()
        assertEquals(listOf(first, second), page.selectedImages)
        assertEquals(3, page.imageGrid.childCount)
        (page.imageGrid.getChildAt(0).tag as ImageViewHolder).deleteView.performClick()
        idle()
        // Deleting through child 0's holder removes the first image and leaves the second, and the
        // grid drops to 2 children.
        assertEquals(listOf(second), page.selectedImages)
        assertEquals(2, page.imageGrid.childCount)
    }

    @Test
    fun aboutVersionLongPressShowsVersionToast() {
        // Set by hand because the activity is built without the app's start-up task.
        app.toast.Toaster.app = org.robolectric.RuntimeEnvironment.getApplication() // set by the start-up task in the app
        val page = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        page.requireViewById<View>(R.id.tv_version).performLongClick()
        idle()
        val code = page.packageManager.getPackageInfo(page.packageName, 0).longVersionCode
        // The expected toast is a fixed prefix followed by longVersionCode from the package info.
        assertEquals("oppo$code", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [LoopbackWebView::class])
    fun webPageLoadsLoopbackPageAndShowsItsTitle() {
        // Port 0 binds any free port on loopback; the URL below is built from the port actually
        // bound.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/agreement") { exchange ->
            val body = "<html><head><title>用户协议</title></head><body>协议正文</body></html>".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/agreement"
            // WebActivity takes its URL from "ScanResult", the same extra the mine tab sends.
            val page = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("ScanResult", url)).setup().get()
            val web = page.requireViewById<WebView>(R.id.web_view)
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            // The shadow never calls the client itself, so the test calls onPageFinished; the
            // title the activity then shows comes from LoopbackWebView.getTitle.
            shadowOf(web).webViewClient.onPageFinished(web, url)
            assertEquals("用户协议", page.titleView.text.toString())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun newsDetailShowsTheTappedBodyOrTheFallback() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val title = "谨防“刷单返利”陷阱：宝妈兼职被骗18万元"
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "2026-01-15", title, "")).use {
            compose.onNodeWithText("杭州警方通报 2026-01-15").assertExists()
            compose.onNodeWithText("刷单杀猪盘", substring = true).assertExists()
        }
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "", "不存在的新闻", "")).use {
            compose.onNodeWithText("来源未知").assertExists()
            compose.onNodeWithText("暂无正文").assertExists()
        }
    }
}

/** WebView stand-in that fetches the page it is given and reports that page's title, as a WebView would. */
@Implements(WebView::class)
class LoopbackWebView : ShadowWebView() {
    /**
     * Title of the last page loaded, null before any load or when the page has none.
     */
    private var pageTitle: String? = null

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        // The fetch is synchronous on the calling thread. The lazy match takes the first title,
        // and since "." does not match line breaks, a title split over lines gives null.
        pageTitle = Regex("<title>(.*?)</title>").find(URL(url).readText())?.groupValues?.get(1)
    }

    /**
     * Replaces the shadow's own title with the one read from the fetched page.
     */
    @Implementation
    override fun getTitle(): String? = pageTitle
}
