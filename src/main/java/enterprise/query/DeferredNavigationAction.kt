/*
 * Packs many deferred actions into one no-argument function keyed by kind. Kind 0 calls a wrapped
 * function, kind 4 invokes another instance of this class, kind 3 opens EnterpriseQueryActivity
 * from a context, and kinds 1, 2 and 5 to 9 each finish one activity type. Every branch except 10
 * and the last returns Unit.
 */
package enterprise.query

import android.content.Context
import android.content.Intent
import com.ralbenix.qyxyxxmfc.composepages.enterprise.EnterpriseDetailActivity
import com.ralbenix.qyxyxxmfc.composepages.enterprise.EnterpriseQueryActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceHistoryActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceManageActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceSearchActivity
import com.ralbenix.qyxyxxmfc.composepages.mine.FollowAndHistoryActivity
import com.ralbenix.qyxyxxmfc.composepages.news.NewsDetailActivity
import java.security.cert.X509Certificate

// Runs one of several small actions on target, selected by kind.
internal class DeferredNavigationAction(
    private val target: Any?,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Wraps a function so that invoking this instance runs it.
     */
    constructor(function: Function0<*>) : this(function, 0)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            1 -> {
                // The null check and cast smart-cast target, so a null or wrongly typed target
                // throws here rather than at finish.
                target!! as EnterpriseDetailActivity
                target.finish()
                Unit
            }
            2 -> {
                target!! as EnterpriseQueryActivity
                target.finish()
                Unit
            }
            3 -> {
                target!! as Context
                target.startActivity(Intent(target, EnterpriseQueryActivity::class.java))
            }
            4 -> {
                // Nesting lets one instance defer another: invoking this runs the inner instance
                // under its own kind.
                target!! as DeferredNavigationAction
                target.invoke()
                Unit
            }
            5 -> {
                target!! as InvoiceHistoryActivity
                target.finish()
                Unit
            }
            6 -> {
                target!! as InvoiceManageActivity
                target.finish()
                Unit
            }
            7 -> {
                target!! as InvoiceSearchActivity
                target.finish()
                Unit
            }
            8 -> {
                target!! as FollowAndHistoryActivity
                target.finish()
                Unit
            }
            9 -> {
                target!! as NewsDetailActivity
                target.finish()
                Unit
            }
            // Kind 10 returns target unchanged. Any other kind reads the connection's TLS
            // handshake, throwing if there is none, and casts each peer certificate to
            // X509Certificate.
            10 -> target
            else ->
                (target as okhttp3.Connection).handshake()!!
                    .peerCertificates
                    .map { it as X509Certificate }
        }
    }
}
