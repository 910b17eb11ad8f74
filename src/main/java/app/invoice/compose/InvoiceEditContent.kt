/*
 * Lets an invoice summary card be passed where composable content is expected, handing the record,
 * the editable flag and the three change callbacks to SummaryCard.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

/**
 * Adapts SummaryCard to a composable lambda.
 */
class InvoiceEditContent(
    private val record: InvoiceRecord,
    private val editable: Boolean,
    private val onAmountChange: (String) -> Unit,
    private val onTaxAmountChange: (String) -> Unit,
    private val onIdChange: (String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each recomposition calls SummaryCard with the values captured at construction; nothing
        // is remembered here.
        SummaryCard(
            record = record,
            editable = editable,
            onAmountChange = onAmountChange,
            onTaxAmountChange = onTaxAmountChange,
            onIdChange = onIdChange
        )
    }
}
