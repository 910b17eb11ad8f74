package home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.invoice.compose.InvoiceSearchUi
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import enterprise.query.DeferredNavigationAction
import enterprise.query.EnterpriseActionLambda

/**
 * The value's type must match the index: 0 needs EnterpriseActionLambda, 1 needs
 * DeferredNavigationAction, and any other index needs InvoiceRecord. A mismatch throws
 * ClassCastException when invoked.
 */
class ObjectComposableLambda(private val value: Any, private val flags: Int, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> errorBlock(value as EnterpriseActionLambda, composer, updateChangedFlags(flags or 0x1))
            1 -> searchEntry(value as DeferredNavigationAction, composer, updateChangedFlags(flags or 0x1))
            else -> InvoiceSearchUi.searchInvoiceItem(value as InvoiceRecord, composer, updateChangedFlags(flags or 0x1))
        }
    }
}
