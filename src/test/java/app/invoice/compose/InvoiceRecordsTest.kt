/*
 * Robolectric UI tests for the invoice screens. Each test launches an activity with
 * ActivityScenario and drives it through an empty compose rule. Afterwards it checks
 * InvoiceRecordStore or InvoiceSearchHistory once the scenario has closed. Records are saved
 * straight into the store beforehand, and the store's loaded flag is reset before each test.
 */
package app.invoice.compose

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceDetailActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceHistoryActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceManageActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Detail and edit, manage (delete to the recycle bin), search with history, history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class InvoiceRecordsTest {
    /**
     * An empty rule has no activity of its own, so each test starts one, and the rule finds
     * whichever compose content is showing.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    private fun record(id: String, company: String) =
        InvoiceRecord(id, company, "乙公司", true, "100.00", "13.00", "2024-05-01", "企业", "91310000", "乙公司", "91320000")

    @Before fun freshStore() { InvoiceRecordStore.loaded = false }

    @Test fun detailShowsFieldsAndEditSavesAmount() {
        InvoiceRecordStore.save(ctx, record("D1", "甲公司"))
        val intent = Intent(ctx, InvoiceDetailActivity::class.java).putExtra("id", "D1")
        // use closes the activity at the end of the block, so the second launch is a separate
        // instance.
        ActivityScenario.launch<InvoiceDetailActivity>(intent).use {
            rule.onNodeWithText("甲公司").assertExists()
            rule.onNodeWithText("¥100.00").assertExists()
            rule.onNodeWithText("2024-05-01").assertExists()
        }
        ActivityScenario.launch<InvoiceDetailActivity>(intent.putExtra("editable", true)).use {
            // The editable launch shows the amount 100.00 in a text field. Replacing it and saving
            // must persist 250.00, which is read after the scenario closes.
            rule.onNodeWithText("100.00").performTextReplacement("250.00")
            rule.onNodeWithText("保存修改").performClick()
        }
        assertEquals("250.00", InvoiceRecordStore.getRecords(ctx).first { it.id == "D1" }.amount)
    }

    @Test fun manageDeletesIntoRecycleBin() {
        InvoiceRecordStore.save(ctx, record("M1", "丙公司"))
        InvoiceRecordStore.save(ctx, record("M2", "丁公司"))
        ActivityScenario.launch(InvoiceManageActivity::class.java).use {
            rule.onNodeWithText("管理").performClick()
            rule.onNodeWithText("丙公司").performClick()
            rule.onNodeWithText("删除发票").performClick()
            rule.onNodeWithText("丙公司").assertDoesNotExist()
        }
        // Deletion moves M1 to the front of deletedRecords and out of the live list.
        assertEquals("M1", InvoiceRecordStore.deletedRecords.first().id)
        assertTrue(InvoiceRecordStore.getRecords(ctx).none { it.id == "M1" })
    }

    @Test fun searchFindsByCompanyKeepsAndClearsHistory() {
        InvoiceRecordStore.save(ctx, record("S1", "Acme Trading"))
        ActivityScenario.launch(InvoiceSearchActivity::class.java).use { it ->
            rule.onNode(hasSetTextAction()).performTextInput("Ac")
            // The two inputs build the query Acme. The history assert shows that only the full
            // query is kept, not Ac.
            rule.onNode(hasSetTextAction()).performTextInput("me")
            rule.onNodeWithText("Acme Trading").performClick()
            // Tapping a result opens the detail screen with the record id in the id extra.
            it.onActivity { a -> assertEquals("S1", shadowOf(a).nextStartedActivity.getStringExtra("id")) }
            assertEquals(listOf("Acme"), InvoiceSearchHistory.loadSearchHistory(ctx))
            // Clearing the field shows the history list again, with its Acme entry.
            rule.onNode(hasSetTextAction()).performTextClearance()
            rule.onNodeWithText("Acme").assertExists()
            rule.onNodeWithContentDescription("清空历史").performClick()
            rule.onNodeWithText("暂无搜索历史").assertExists()
        }
        // The cleared history is still empty when read back with the context after the activity
        // has closed.
        assertEquals(emptyList<String>(), InvoiceSearchHistory.loadSearchHistory(ctx))
    }

    @Test fun historyListsDeletedRecordsAndClearsThem() {
        // The store is loaded, edited directly and then persisted, in that order, so the history
        // screen opened next sees the H1 record.
        InvoiceRecordStore.load(ctx)
        InvoiceRecordStore.deletedRecords.add(0, record("H1", "戊公司"))
        InvoiceRecordStore.persist(ctx)
        ActivityScenario.launch(InvoiceHistoryActivity::class.java).use {
            rule.onNodeWithText("戊公司").assertExists()
            rule.onNodeWithText("清空历史发票").performClick()
            rule.onNodeWithText("回收站为空").assertExists()
        }
        // Clearing on the screen also empties the in-memory deleted list.
        assertTrue(InvoiceRecordStore.deletedRecords.isEmpty())
    }
}
