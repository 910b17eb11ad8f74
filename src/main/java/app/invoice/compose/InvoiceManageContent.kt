/*
 * Renders the invoice manage screen for an activity. Kind 0 draws it directly, and any other kind
 * wraps a kind 0 instance in ToolkitTheme, so the theme is applied once.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceManageActivity
import enterprise.query.DeferredNavigationAction

/**
 * InvoiceManageUi composable 的入口。
 *
 * 上层 Activity 已经持有状态或导航动作；Content 只负责在合适的模式下调用对应 UI helper。
 */
class InvoiceManageContent(
    private val activity: InvoiceManageActivity,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> InvoiceManageScreen(
                onBack = remember(activity) {
                    // Remembering keyed on activity keeps both handler objects stable across
                    // recompositions. The screen receives their invoke references.
                    DeferredNavigationAction(activity, 6)
                }::invoke,
                onRevise = remember(activity) {
                    InvoiceActionLambda(activity, 2)
                }::invoke
            )
            else -> ToolkitTheme {
                InvoiceManageContent(activity, 0)()
            }
        }
    }
}
