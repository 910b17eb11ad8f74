package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

/**
 * Kind 0 draws the record as an InfoCard; any other kind draws SuccessState, both with the same
 * base64 length.
 */
class InvoiceRecordComposable(
    private val record: InvoiceRecord,
    private val base64Length: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke()
        {
        when (kind) {
            0 -> InfoCard(
                record,
                base64Length
            )
            else -> SuccessState(
                record,
                base64Length
            )
        }
    }
}
