/*
 * Both methods start the invoice detail activity from the given context with the record's id as an
 * extra, and openRecordEdit also passes an editable flag.
 */
package app.invoice.compose

import android.content.Context
import android.content.Intent
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceDetailActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

/** Opens a record's detail page; the page finds the record by its "id". */
object InvoiceNavigator {
    /**
     * Sends no editable extra, so the detail page falls back to its own default.
     */
    fun openDetail(context: Context, record: InvoiceRecord) {
        context.startActivity(Intent(context, InvoiceDetailActivity::class.java).putExtra("id", record.id))
    }

    fun openRecordEdit(context: Context, record: InvoiceRecord, editable: Boolean) {
        context.startActivity(Intent(context, InvoiceDetailActivity::class.java).putExtra("id", record.id).putExtra("editable", editable))
    }
}
