/*
 * Shows the title edit screen for a record and closes the activity when the screen saves or goes
 * back.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleEditActivity

class InvoiceTitleEditContent(
    private val recordId: Long,
    private val activity: InvoiceTitleEditActivity,
    private val kind: Int
) {
    @Composable
    operator fun invoke()
        {
        // Kind 0 draws the screen bare; any other kind wraps the same screen, with identical
        // callbacks, in ToolkitTheme.
        when (kind) {
            // The record id is passed as the screen's id.
            0 -> TitleEditScreen(
                id = recordId,
                onSave = { activity.finish() },
                onBack = { activity.finish() }
            )
            else -> ToolkitTheme {
                TitleEditScreen(
                    id = recordId,
                    onSave = { activity.finish() },
                    onBack = { activity.finish() }
                )
            }
        }
    }
}
