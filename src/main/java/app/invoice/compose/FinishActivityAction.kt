/*
 * Closes the given title edit activity when invoked; every kind value, zero or not, ends in the
 * same finish call.
 */
package app.invoice.compose

import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleEditActivity

class FinishActivityAction(
    private val activity: InvoiceTitleEditActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke()
        {
        when (kind) {
            0 -> activity.finish()
            else -> activity.finish()
        }
    }
}
