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
    private val onSelect: (Boolean) -> Unit,
    private val onEdit: (InvoiceRecord) -> Unit,
    private val onRemove: (InvoiceRecord) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        InvoiceFormComposables.summaryCard(
            record = record,
            selected = selected,
            onSelect = onSelect,
            onEdit = onEdit,
            onRemove = onRemove
        )
    }
}
