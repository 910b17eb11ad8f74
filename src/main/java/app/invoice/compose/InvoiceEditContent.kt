package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

/**
 * Adapts summaryCard to a composable lambda. The edit and remove callbacks receive the record
 * itself.
 */
class InvoiceEditContent(
    private val record: InvoiceRecord,
    private val selected: Boolean,
    private val onSelect: (String) -> Unit,
    private val onEdit: (String) -> Unit,
    private val onRemove: (String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SummaryCard(
            record = record,
            editable = selected,
            onAmountChange = onSelect,
            onTaxAmountChange = onEdit,
            onIdChange = onRemove
        )
    }
}
