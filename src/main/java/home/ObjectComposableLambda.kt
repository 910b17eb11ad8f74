/*
 * Replays a composable call with one stored argument, cast according to index. Index 0 passes it
 * to ErrorBlock, index 1 to searchEntry, and any other index to InvoiceSearchUi.searchInvoiceItem.
 */
package home

import androidx.compose.runtime.Composable
import app.invoice.compose.InvoiceSearchUi
import com.ralbenix.qyxyxxmfc.composepages.home.ErrorBlock
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import enterprise.query.DeferredNavigationAction
import enterprise.query.EnterpriseActionLambda

class ObjectComposableLambda(private val value: Any, private val flags: Int, private val index: Int) {
    @Composable
    operator fun invoke() {
        // Each cast throws ClassCastException if value is not of the type that the chosen branch
        // expects; flags is never read.
        when (index) {
            0 -> ErrorBlock(value as EnterpriseActionLambda)
            1 -> searchEntry(value as DeferredNavigationAction)
            else -> InvoiceSearchUi.searchInvoiceItem(value as InvoiceRecord)
        }
    }
}
