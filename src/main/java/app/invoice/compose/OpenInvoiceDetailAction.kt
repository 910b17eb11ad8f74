/*
 * Opens the invoice detail screen for the captured record through InvoiceNavigator.openDetail.
 */
package app.invoice.compose

import android.content.Context
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

class OpenInvoiceDetailAction(
    private val context: Context,
    private val record: InvoiceRecord,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Every kind value leads to the same openDetail call with the captured context and record.
        when (kind) {
            0 -> {
                InvoiceNavigator.openDetail(context, record)
            }
            else -> {
                InvoiceNavigator.openDetail(context, record)
            }
        }
    }
}
