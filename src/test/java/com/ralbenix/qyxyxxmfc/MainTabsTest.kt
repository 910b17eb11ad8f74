/*
 * Launches MainActivity through a Compose activity rule and drives its bottom tabs. It checks the
 * screen text and selected state of each tab, that taps on the home, news and mine screens start
 * the expected activities with the expected extras, that a saved invoice record is listed, and
 * that revoking consent clears "isAgree" and restarts at WelcomeLogoActivity with a cleared task.
 * settle advances both the Robolectric main looper and the Compose test clock. nextStarted
 * consumes one recorded start per call.
 */
package com.ralbenix.qyxyxxmfc

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.invoice.compose.InvoiceRecordStore
import com.ralbenix.qyxyxxmfc.composepages.enterprise.EnterpriseDetailActivity
import com.ralbenix.qyxyxxmfc.composepages.enterprise.EnterpriseQueryActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import com.ralbenix.qyxyxxmfc.composepages.mine.FollowAndHistoryActivity
import com.ralbenix.qyxyxxmfc.composepages.news.NewsDetailActivity
import com.ralbenix.qyxyxxmfc.manage.MyApplication
import com.ralbenix.qyxyxxmfc.mine.AboutActivity
import com.ralbenix.qyxyxxmfc.mine.FeedBackActivity
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import storage.PreferencesHelper
import java.time.Duration

/** The main screen and its four tabs, as MainActivity starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainTabsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Looper time runs posted work; advancing the Compose clock runs frames and animations, which
     * the looper alone does not move forward.
     */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        rule.mainClock.advanceTimeBy(1000)
    }

    private fun openTab(id: Int) {
        rule.activity.requireViewById<View>(id).performClick()
        settle()
    }

    /**
     * getNextStartedActivity removes the intent it returns, so calls made after successive taps
     * return successive starts; it returns null if the tap started nothing, and the caller then
     * fails at the non-null component.
     */
    private fun nextStarted(): Intent = shadowOf(rule.activity).nextStartedActivity

    @Test
    fun opensOnHomeAndEachTabShowsItsScreen() {
        settle()
        rule.onNodeWithText("查企业").assertExists()
        // From the assertions, tabViews[0] belongs to the home tab and tabViews[3] to the mine
        // tab; opening a tab must move the selection.
        assertTrue(rule.activity.tabViews[0].isSelected)
        openTab(R.id.tab_video)
        rule.onNodeWithText("新闻资讯").assertExists()
        rule.onNodeWithText("查企业").assertDoesNotExist()
        openTab(R.id.tab_promotion)
        rule.onNodeWithText("管理发票").assertExists()
        openTab(R.id.tab_user)
        rule.onNodeWithText("意见反馈").assertExists()
        assertTrue(rule.activity.tabViews[3].isSelected)
        assertFalse(rule.activity.tabViews[0].isSelected)
    }

    @Test
    fun homeSearchAndCompanyOpenTheirPages() {
        settle()
        // Tapping the search placeholder starts the query page instead of editing on the home
        // screen.
        rule.onNodeWithText("请输入企业名称/社会信用代码等").performClick()
        assertEquals(EnterpriseQueryActivity::class.java.name, nextStarted().component!!.className)
        rule.onNodeWithText("阿里巴巴（中国）有限公司").performClick()
        val detail = nextStarted()
        // Tapping a company row passes its displayed name to the detail page as "company_name".
        assertEquals(EnterpriseDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("阿里巴巴（中国）有限公司", detail.getStringExtra("company_name"))
    }

    @Test
    fun newsTapOpensDetailOfThatItem() {
        openTab(R.id.tab_video)
        val title = "谨防“刷单返利”陷阱：宝妈兼职被骗18万元"
        rule.onNodeWithText(title).performClick()
        val intent = nextStarted()
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(title, intent.getStringExtra("title"))
    }

    @Test
    fun invoiceTabListsSavedRecords() {
        // Saved before the invoice tab is first opened, so the listed record comes from the store
        // rather than from the screen.
        InvoiceRecordStore.save(
            rule.activity,
            InvoiceRecord("t1", "测试记录公司", "付款方", true, "100.00", "6.00", "2026-01-01", "企业", "9100", "销售方", "9200")
        )
        openTab(R.id.tab_promotion)
        rule.onNodeWithText("测试记录公司").assertExists()
    }

    @Test
    fun eachMineRowOpensItsPage() {
        openTab(R.id.tab_user)
        val rows = listOf(
            "意见反馈" to FeedBackActivity::class.java, "关于我们" to AboutActivity::class.java,
            "用户协议" to WebActivity::class.java, "隐私政策" to WebActivity::class.java,
            "我的关注" to FollowAndHistoryActivity::class.java, "查看历史" to FollowAndHistoryActivity::class.java,
        )
        // Rows are tapped in order and each start is consumed at once, so started[i] matches
        // rows[i]: indices 2 and 3 are the web pages, whose URL travels in "ScanResult", and 4 and
        // 5 share one activity told apart by "mode". The row text is the assertion message, naming
        // a failing row.
        val started = rows.map { (text, page) ->
            rule.onNodeWithText(text).performClick()
            nextStarted().also { assertEquals(text, page.name, it.component!!.className) }
        }
        assertEquals(MyApplication.userAgreementUrl(), started[2].getStringExtra("ScanResult"))
        assertEquals(MyApplication.privacyPolicyUrl(), started[3].getStringExtra("ScanResult"))
        assertEquals(listOf("follow", "history"), started.drop(4).map { it.getStringExtra("mode") })
    }

    @Test
    fun revokingConsentClearsItAndRestartsAtSplash() {
        // getInstance first, so the static preferences field exists before the flag is written.
        PreferencesHelper.getInstance(rule.activity)
        PreferencesHelper.preferences.edit().putBoolean("isAgree", true).commit()
        openTab(R.id.tab_user)
        rule.onNodeWithText("撤回隐私政策").performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertFalse(PreferencesHelper.preferences.getBoolean("isAgree", false))
        val restart = nextStarted()
        assertEquals(WelcomeLogoActivity::class.java.name, restart.component!!.className)
        // The restart must carry FLAG_ACTIVITY_CLEAR_TASK and MainActivity must also finish
        // itself.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(rule.activity.isFinishing)
    }
}
