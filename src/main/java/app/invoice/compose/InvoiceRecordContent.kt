package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

/**
 * Adapts the invoice detail screen to a composable lambda. It passes every argument through
 * unchanged.
 */
class InvoiceRecordContent(
    private val record: InvoiceRecord,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val onChange: (InvoiceRecord) -> Unit,
    private val onDelete: () -> Unit,
    private val enabled: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        InvoiceDetailScreen(
            record = record,
            editing = selected,
            onBack = onClick,
            onSave = onChange,
            onBackHome = onDelete,
            showSingleHomeButton = enabled
        )
    }
}
