package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

class InvoiceScreenContent(
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val onThird: () -> Unit,
    val onFourth: () -> Unit,
    val onFifth: () -> Unit,
    val onSixth: () -> Unit,
    val onSelect: (InvoiceRecord) -> Unit,
    val flags: Int
) {
    @Composable
    operator fun invoke() {
        // Callbacks are passed by position, so their order must match the parameter order of
        // invoiceScreen.
        InvoiceScreen(onPrimary, onSecondary, onThird, onFourth, onFifth, onSixth, onSelect)
    }
}
