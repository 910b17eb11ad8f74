/*
 * Wraps the two no-argument navigation actions of InvoiceDetailActivity as a function object:
 * action 0 only finishes the page, and any other value returns to MainActivity before finishing.
 */
package app.invoice.compose

import android.content.Intent
import com.ralbenix.qyxyxxmfc.MainActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceDetailActivity

/**
 * InvoiceDetailActivity 的无参页面操作。
 */
internal class ActivityActionHandler(
    private val host: InvoiceDetailActivity,
    private val action: Int,
) : () -> Unit {
    /** 0=关闭页面, 其他=返回首页 */
    override fun invoke() {
        when (action) {
            0 -> host.finish()
            else -> returnHome()
        }
    }

    private fun returnHome() {
        val intent = Intent(host, MainActivity::class.java).apply {
            // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity and removes the
            // screens above it, rather than stacking a new instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        host.startActivity(intent)
        host.finish()
    }
}
