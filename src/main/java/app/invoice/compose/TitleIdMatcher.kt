/*
 * Predicate that casts its argument to InvoiceTitleRecord and tests whether its id equals
 * targetId.
 */
package app.invoice.compose

import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleRecord

class TitleIdMatcher(val targetId: Long) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return (p1 as InvoiceTitleRecord).id == targetId
    }
}
