package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

/**
 * Kind 0 draws the record as a RecognizedInvoiceCard; any other kind draws RecognitionSuccessView,
 * both with the same position.
 */
class InvoiceRecordComposable(
    private val record: InvoiceRecord,
    private val position: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke()
        {
        when (kind) {
            0 -> InfoCard(
                record,
                position
            )
            else -> SuccessState(
                record,
                position
            )
        }
    }
}
