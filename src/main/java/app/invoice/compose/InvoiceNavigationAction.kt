/*
 * Starts one of the invoice screens from a fragment, chosen by kind; kinds 0 and 1 open the same
 * recognition screen and differ only in the mode extra. Every branch calls requireContext, which
 * throws if the fragment is not attached to a context.
 */
package app.invoice.compose

import android.content.Context
import android.content.Intent
import com.ralbenix.qyxyxxmfc.composepages.invoice.FileRecognitionActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceHistoryActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceManageActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceSearchActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleManageActivity

class InvoiceNavigationAction(
    private val fragment: InvoiceComposeFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke()
        {
        when (kind) {
            // Kind 0 asks the recognition screen for mode "file"; kind 1 below asks for "image".
            0 -> {
                // Launches from the context rather than the fragment, unlike the later kinds.
                val context: Context = fragment.requireContext()
                context.startActivity(
                    Intent(
                        context,
                        FileRecognitionActivity::class.java
                    ).putExtra(
                        "mode",
                        "file"
                    )
                )
            }
            1 -> {
                val context: Context = fragment.requireContext()
                context.startActivity(
                    Intent(
                        context,
                        FileRecognitionActivity::class.java
                    ).putExtra(
                        "mode",
                        "image"
                    )
                )
            }
            // Kinds 2, 3 and 4 open the search, manage and history screens; any other kind falls
            // through to title management.
            2 -> fragment.startActivity(Intent(fragment.requireContext(), InvoiceSearchActivity::class.java))
            3 -> fragment.startActivity(Intent(fragment.requireContext(), InvoiceManageActivity::class.java))
            4 -> fragment.startActivity(Intent(fragment.requireContext(), InvoiceHistoryActivity::class.java))
            else -> fragment.startActivity(Intent(fragment.requireContext(), InvoiceTitleManageActivity::class.java))
        }
    }
}
