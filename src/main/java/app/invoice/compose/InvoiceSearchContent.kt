/*
 * Shows the invoice search screen for an activity. Kind 0 draws it, and any other kind wraps a
 * kind 0 instance in ToolkitTheme.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceSearchActivity
import enterprise.query.DeferredNavigationAction

/**
 * InvoiceSearchUi invoiceSearchScreen 的入口。
 *
 * 上层 Activity 已经持有状态或导航动作；Content 只负责在合适的模式下调用对应 UI helper。
 */
class InvoiceSearchContent(
    private val activity: InvoiceSearchActivity,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // This is remembered per activity, so the cancel handler is not recreated on each
                // recomposition. Only its invoke reference is passed on.
                val goBackAction = remember(activity) {
                    DeferredNavigationAction(activity, 7)
                }
                InvoiceSearchUi.invoiceSearchScreen(
                    onCancel = goBackAction::invoke
                )
            }
            else -> ToolkitTheme {
                InvoiceSearchContent(activity, 0)()
            }
        }
    }
}
