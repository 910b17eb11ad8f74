/*
 * Builds the invoice title management screen for an activity. Kind 1 wraps kind 0 in ToolkitTheme.
 * Kind 0 remembers back, add and edit callbacks per activity and passes them to TitleManageScreen.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleManageActivity

class TitleManageContent(val activity: InvoiceTitleManageActivity, val kind: Int) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            val onBack = remember(activity) { TitleManageAction(activity, 0) }
            val onAdd = remember(activity) { TitleManageAction(activity, 1) }
            // Kind 4 turns a title id into an InvoiceTitleEditActivity launch, with the id sent as
            // the "id" extra.
            val onEdit = remember(activity) { InvoiceActionLambda(activity, 4) }
            TitleManageScreen(onBack, onAdd, onEdit::invoke)
        } else ToolkitTheme { TitleManageContent(activity, 0)() }
    }
}
