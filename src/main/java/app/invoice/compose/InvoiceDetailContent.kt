/*
 * Builds the invoice detail screen for an InvoiceDetailActivity and wires its back, save and home
 * actions to ActivityActionHandler and InvoiceResultHandler instances. Mode 0 renders the screen
 * directly. Any other mode wraps the same mode-0 rendering in ToolkitTheme, so the theme is
 * applied once, at the outer call.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceDetailActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

// mode 0 渲染发票详情页；其他值在 ToolkitTheme 中渲染 mode 0 的内容。
internal class InvoiceDetailContent(private val mode: Int, private val record: InvoiceRecord, private val isEditable: Boolean, private val activity: InvoiceDetailActivity) {
    @Composable
    fun Content() {
        when (mode) {
            0 -> {
                // Each remember is keyed on the values its handler captures, so a new handler is
                // built only when activity or isEditable changes, not on every recomposition.
                InvoiceDetailScreen(
                    record = record,
                    editing = isEditable,
                    onBack = remember(activity) { ActivityActionHandler(host = activity, action = 0) },
                    onSave = remember(isEditable, activity) { InvoiceResultHandler(action = 0, isEditable = isEditable, activity = activity) },
                    onBackHome = remember(activity) { ActivityActionHandler(host = activity, action = 1) },
                    showSingleHomeButton = !isEditable,
                )
            }
            else -> ToolkitTheme {
                InvoiceDetailContent(mode = 0, record = record, isEditable = isEditable, activity = activity).Content()
            }
        }
    }
}
