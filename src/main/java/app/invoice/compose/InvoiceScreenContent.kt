package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

class InvoiceScreenContent(
    val onFileRecognition: () -> Unit,
    val onImageRecognition: () -> Unit,
    val onSearchClick: () -> Unit,
    val onManageClick: () -> Unit,
    val onHistoryClick: () -> Unit,
    val onTitleManageClick: () -> Unit,
    val onRecordClick: (InvoiceRecord) -> Unit,
    val flags: Int
) {
    @Composable
    operator fun invoke() {
        // Callbacks are passed by position, so their order must match the parameter order of
        // InvoiceScreen.
        InvoiceScreen(onFileRecognition, onImageRecognition, onSearchClick, onManageClick, onHistoryClick, onTitleManageClick, onRecordClick)
    }
}
