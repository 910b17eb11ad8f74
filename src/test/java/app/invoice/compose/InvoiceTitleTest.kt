/*
 * Robolectric tests of the invoice title list and editor. The list activity only records the
 * editor start it requests, so inEditorFrom reads that intent and launches the editor itself. It
 * then returns to the still-open list to check the result. Tests start from InvoiceTitleRepository
 * with loaded reset, or seed its titleRecords directly.
 */
package app.invoice.compose

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleEditActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleManageActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The title list opens the editor; adding, the required-field check, editing, deleting. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class InvoiceTitleTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Before fun freshTitles() { InvoiceTitleRepository.loaded = false }

    /** Runs [edit] in the editor the list's button started (添加发票抬头 or the edit icon). */
    private fun inEditorFrom(list: ActivityScenario<InvoiceTitleManageActivity>, button: () -> Unit, edit: () -> Unit) {
        button()
        var started: Intent? = null
        // nextStartedActivity is read once, right after the click, because Robolectric records the
        // start rather than launching it. The non-null assertion below fails the test if nothing
        // was started.
        list.onActivity { started = shadowOf(it).nextStartedActivity }
        ActivityScenario.launch<InvoiceTitleEditActivity>(started!!).use { edit() }
    }

    @Test fun addsCompanyTitleWithTaxNumber() {
        ActivityScenario.launch(InvoiceTitleManageActivity::class.java).use { list ->
            inEditorFrom(list, { rule.onNodeWithText("添加发票抬头").performClick() }) {
                // Text fields are found by order: index 0 takes the title name and index 1 the tax
                // number.
                rule.onAllNodes(hasSetTextAction())[0].performTextInput("甲公司")
                rule.onAllNodes(hasSetTextAction())[1].performTextInput("91310000MA1FL5LX3X")
                rule.onNodeWithText("提交").performClick()
            }
            rule.onNodeWithText("甲公司").assertExists()
            rule.onNodeWithText("税号：91310000MA1FL5LX3X").assertExists()
        }
    }

    @Test fun missingTaxNumberShowsMessageAndSavesNothing() {
        ActivityScenario.launch(InvoiceTitleEditActivity::class.java).use {
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("乙公司")
            rule.onNodeWithText("提交").performClick()
        }
        // Only the name is filled in, so the check reports the tax number as missing, and the
        // repository gains no 乙公司 entry.
        assertEquals("请填写必填项：税号", ShadowToast.getTextOfLatestToast())
        assertTrue(InvoiceTitleRepository.titleRecords.none { it.title == "乙公司" })
    }

    @Test fun editsAndDeletesATitle() {
        InvoiceTitleRepository.loadTitles(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        // It is added after loadTitles so the list sees this record. onNodeWithContentDescription
        // needs exactly one match, so this must be the only title shown for the single 编辑 and 删除
        // icons to be found.
        InvoiceTitleRepository.titleRecords.add(InvoiceTitleRecord(7L, "普通发票", "企业", "丙公司", "91330000", "", "", "", ""))
        ActivityScenario.launch(InvoiceTitleManageActivity::class.java).use { list ->
            inEditorFrom(list, { rule.onNodeWithContentDescription("编辑").performClick() }) {
                // Matching the field by its current text 丙公司 picks the company field without
                // relying on its index.
                rule.onNode(hasSetTextAction() and hasText("丙公司")).performTextReplacement("丁公司")
                rule.onNodeWithText("提交").performClick()
            }
            rule.onNodeWithText("丁公司").assertExists()
            rule.onNodeWithContentDescription("删除").performClick()
            // Zero matching nodes means the deleted row is gone from the screen. The repository
            // list must then be empty as well.
            assertEquals(0, rule.onAllNodesWithText("丁公司").fetchSemanticsNodes().size)
        }
        assertTrue(InvoiceTitleRepository.titleRecords.isEmpty())
    }
}
