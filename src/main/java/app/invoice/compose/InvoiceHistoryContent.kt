/*
 * Supplies the invoice history screen as composable content. Kind 0 renders HistoryScreen with a
 * remembered navigation action, and any other kind wraps that same kind-0 content in ToolkitTheme.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceHistoryActivity
import enterprise.query.DeferredNavigationAction

class InvoiceHistoryContent(
    private val activity: InvoiceHistoryActivity,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // Keyed on activity, the action survives recompositions and is rebuilt only when
                // the activity changes.
                val action = remember(activity) { DeferredNavigationAction(activity, 5) }
                HistoryScreen(action::invoke)
            }
            else -> {
                ToolkitTheme {
                    // A fresh kind-0 instance is built and invoked directly inside the theme.
                    InvoiceHistoryContent(activity, 0).invoke()
                }
            }
        }
    }
}
