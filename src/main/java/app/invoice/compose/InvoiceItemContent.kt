package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

/**
 * InvoiceManageUi ManageRow 的入口。
 */
class InvoiceItemContent(
    private val record: InvoiceRecord,
    private val selected: Boolean,
    private val managing: Boolean,
    private val onClick: InvoiceItemClick
) {
    @Composable
    operator fun invoke() {
        // The handler passes through unchanged, so row taps follow InvoiceItemClick's
        // select-or-detail rule.
        ManageRow(
            record = record,
            selected = selected,
            managing = managing,
            onClick = onClick
        )
    }
}
