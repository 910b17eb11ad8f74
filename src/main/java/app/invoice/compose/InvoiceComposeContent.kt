/*
 * Builds the invoice home screen. Kind 1 only wraps a kind 0 instance in ToolkitTheme. Kind 0
 * creates the seven callbacks and passes them to InvoiceScreen.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.framework.toolkit.ui.theme.ToolkitTheme

class InvoiceComposeContent(val fragment: InvoiceComposeFragment, val kind: Int) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // Keyed on the fragment, so recomposition reuses the same callback objects and only a
            // different fragment creates new ones.
            val onFileRecognition = remember(fragment) { InvoiceNavigationAction(fragment, 0) }
            val onImageRecognition = remember(fragment) { InvoiceNavigationAction(fragment, 1) }
            val onSearch = remember(fragment) { InvoiceNavigationAction(fragment, 2) }
            val onManage = remember(fragment) { InvoiceNavigationAction(fragment, 3) }
            val onHistory = remember(fragment) { InvoiceNavigationAction(fragment, 4) }
            val onTitleManage = remember(fragment) { InvoiceNavigationAction(fragment, 5) }
            val onRecordClick = remember(fragment) { InvoiceActionLambda(fragment, 0) }
            // The method reference adapts the untyped action to the record-click parameter; kind 0
            // casts its argument to InvoiceRecord.
            InvoiceScreen(onFileRecognition, onImageRecognition, onSearch, onManage, onHistory, onTitleManage, onRecordClick::invoke)
        } else {
            ToolkitTheme { InvoiceComposeContent(fragment, 0)() }
        }
    }
}
