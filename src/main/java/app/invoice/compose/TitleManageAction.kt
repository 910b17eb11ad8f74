/*
 * Handles the title management screen's two actions: kind 0 closes that screen, and any other kind
 * opens the title editor with an intent carrying no extras.
 */
package app.invoice.compose

import android.content.Intent
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleEditActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleManageActivity

class TitleManageAction(
    private val activity: InvoiceTitleManageActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke()
        {
        when (kind) {
            0 -> activity.finish()
            else -> activity.startActivity(Intent(activity, InvoiceTitleEditActivity::class.java))
        }
    }
}
