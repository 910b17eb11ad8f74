package app.invoice.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.framework.toolkit.ui.theme.ToolkitTheme

class InvoiceComposeContent(val fragment: InvoiceComposeFragment, val kind: Int) {
    @Composable
    operator fun invoke() {
        // Kind 1 wraps this same content, as kind 0, in the theme.
        if (kind == 0) {
            val fragment = fragment
            // Remembered per fragment so the screen receives stable callback instances on each
            // recomposition.
            val onBatch = remember(fragment) { InvoiceNavigationAction(fragment, 0) }
            val onManualNew = remember(fragment) { InvoiceNavigationAction(fragment, 1) }
            val onOcr = remember(fragment) { InvoiceNavigationAction(fragment, 2) }
            val onTitles = remember(fragment) { InvoiceNavigationAction(fragment, 3) }
            val onRecords = remember(fragment) { InvoiceNavigationAction(fragment, 4) }
            val onLogin = remember(fragment) { InvoiceNavigationAction(fragment, 5) }
            // Kind 0 of the action opens the detail screen for the tapped record.
            val onTypeSearch = remember(fragment) { InvoiceActionLambda(fragment, 0) }
            InvoiceScreen(onBatch, onManualNew, onOcr, onTitles, onRecords, onLogin, onTypeSearch::invoke)
        } else {
            ToolkitTheme { InvoiceComposeContent(fragment, 0)() }
        }
    }
}
