/*
 * Wraps InvoiceDetailScreen as composable content, capturing the record, the edit flag, the back,
 * save and home callbacks and the single-home-button flag.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

class InvoiceRecordContent(
    private val record: InvoiceRecord,
    private val editing: Boolean,
    private val onBack: () -> Unit,
    private val onSave: (InvoiceRecord) -> Unit,
    private val onBackHome: () -> Unit,
    private val showSingleHomeButton: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every invocation renders with the same captured values, so showing different data needs
        // a new instance.
        InvoiceDetailScreen(
            record = record,
            editing = editing,
            onBack = onBack,
            onSave = onSave,
            onBackHome = onBackHome,
            showSingleHomeButton = showSingleHomeButton
        )
    }
}
