package app.invoice.compose

import android.content.Context
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import invoicedetail.InvoiceNavigator

class OpenInvoiceDetailAction(
    private val context: Context,
    private val record: InvoiceRecord,
    private val kind: Int
) : () -> Unit {

    /**
     * Every kind opens the record through InvoiceNavigator with the same arguments.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                InvoiceNavigator.open(context, record)
            }
            else -> {
                InvoiceNavigator.open(context, record)
            }
        }
    }
}
