/*
 * Binds one record to a callback as a no-argument action; every kind calls the callback with that
 * record.
 */
package app.invoice.compose

import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

class RecordClickAction(val callback: (InvoiceRecord) -> Unit, val record: InvoiceRecord, val kind: Int) : () -> Unit {
    override fun invoke() {
        return when (kind) {
            0 -> callback(record)
            else -> callback(record)
        }
    }
}
