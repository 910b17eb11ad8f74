/*
 * Robolectric test of file recognition. Before each test a stub HTTP server starts, and the file
 * picker the activity opens is answered with a temp text file. The test then waits for the success
 * or failure text. The success case also checks the stored record and the id passed on to the next
 * screen.
 */
package app.invoice.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ralbenix.qyxyxxmfc.composepages.invoice.FileRecognitionActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File

/** A picked file goes base64 to the stub recognition server; the answer is saved and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class InvoiceRecognitionTest {
    @get:Rule val rule = createAndroidComposeRule<FileRecognitionActivity>()
    private lateinit var server: HttpServer

    @Before fun startServer() { server = StubServer.start(0) }

    /**
     * A delay of 0 stops the server at once, without waiting for open exchanges.
     */
    @After fun stopServer() = server.stop(0)

    /** Answers the picker the screen opened on start with a temp file. */
    private fun pick(text: String, expect: String) {
        rule.waitForIdle()
        val file = File.createTempFile("invoice", ".txt").apply { writeText(text) }
        val shadow = shadowOf(rule.activity)
        // The picker must already have been started. nextStartedActivityForResult is the intent
        // the screen launched, and the result sent back carries the file's URI as its data.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Polls for up to 10 seconds for the expected text. waitUntil throws if the text never
        // appears.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(expect).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun textInvoiceIsRecognisedSavedAndOpened() {
        // An older record is saved first, which shows that first() in getRecords is the newest
        // record, not the oldest.
        InvoiceRecordStore.save(rule.activity, InvoiceRecord("OLD1", "旧公司", "", true, "1", "0", "", "企业", "", "", ""))
        pick("发票号码：12345678\n购方名称：甲公司\n销方名称：乙公司\n购方税号：91310000\n销方税号：91320000\n" +
            "金额：100.00\n税额：13.00\n开票日期：2024-05-01\n", "文件识别成功")
        val expected = InvoiceRecord("12345678", "甲公司", "乙公司", true, "100.00", "13.00", "2024-05-01", "企业", "91310000", "乙公司", "91320000")
        assertEquals(expected, InvoiceRecordStore.getRecords(rule.activity).first())
        rule.onNodeWithText("发票信息").performClick()
        assertEquals("12345678", shadowOf(rule.activity).nextStartedActivity.getStringExtra("id"))
    }

    @Test fun unreadableFileShowsFailure() {
        pick("no invoice here", "文件识别失败")
        assertEquals("识别失败（建议重新拍摄或提高分辨率）", ShadowToast.getTextOfLatestToast())
    }
}
