/*
 * One callable class stands in for many single-argument lambdas. The owner holds the captured
 * object, kind picks the behaviour, and the argument p1 is cast to whatever that branch expects.
 * The branches cover invoice, title, mine and news navigation, equality predicates, regex and
 * substring helpers, continuations, runnables and toString formatting. Composables such as
 * InvoiceComposeContent and TitleManageContent create instances with a fixed kind and pass them on
 * as ordinary callbacks.
 */
package app.invoice.compose

import android.content.Intent
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceManageActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleEditActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleManageActivity
import com.ralbenix.qyxyxxmfc.composepages.mine.FollowAndHistoryActivity
import com.ralbenix.qyxyxxmfc.composepages.news.NewsDetailActivity
import app.mine.MineComposeFragment
import news.ui.NewsComposeFragment
import news.ui.NewsItem

/** Single-argument actions bound to [owner]; [kind] selects which one runs. */
class InvoiceActionLambda(val owner: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * Wraps a no-argument function as kind 7, so invoking the wrapper ignores its argument and
     * returns that function's result.
     */
    constructor(function: () -> Any?) : this(function, 7)

    override fun invoke(p1: Any?): Any? {
        // Every branch casts owner and p1 without checks, so an instance built with a kind that
        // does not match its owner or argument fails with ClassCastException.
        when (kind) {
            0 -> {
                val record = p1 as InvoiceRecord
                val fragment = owner as InvoiceComposeFragment
                InvoiceNavigator.openDetail(fragment.requireContext(), record)
            }
            1 -> {
                val isCompany = p1 as Boolean
                // true selects the first label and false the second; the label is then handed to
                // the owner callback.
                val type = if (isCompany) "企业" else "个人/非企业"
                (owner as (String) -> Unit)(type)
            }
            2 -> {
                val item = p1 as InvoiceRecord
                val activity = owner as InvoiceManageActivity
                // Opens the detail page in edit mode.
                InvoiceNavigator.openRecordEdit(activity, item, editable = true)
            }
            3 -> {
                val record = p1 as InvoiceRecord
                // Acts as a predicate: it returns true only when the given record has the same id
                // as the record captured as owner.
                return record.id == (owner as InvoiceRecord).id
            }
            4 -> {
                // Accepts any Number, so an Int or a Long id both reach the edit screen as a Long
                // extra.
                val id = (p1 as Number).toLong()
                val activity = owner as InvoiceTitleManageActivity
                activity.startActivity(Intent(activity, InvoiceTitleEditActivity::class.java).putExtra("id", id))
            }
            5 -> {
                val mode = p1 as String
                val context = (owner as MineComposeFragment).requireContext()
                context.startActivity(Intent(context, FollowAndHistoryActivity::class.java).putExtra("mode", mode))
            }
            6 -> {
                val item = p1 as NewsItem
                val context = (owner as NewsComposeFragment).requireContext()
                context.startActivity(Intent(context, NewsDetailActivity::class.java).putExtra("title", item.title))
            }
            7 -> return (owner as () -> Any?)()
            8 -> {
                val item = p1 as Pair<*, *>
                // Unpacks a Pair into the two arguments of the owner predicate and returns its
                // Boolean result.
                return (owner as (Any?, Any?) -> Boolean).invoke(item.first, item.second)
            }
            // Returns the group at that index, which is null when the group did not take part in
            // the match.
            9 -> return (owner as MatchGroupCollection)[(p1 as Number).toInt()]
            10 -> return (owner as String).substring(p1 as IntRange)
            11 -> (owner as kotlin.coroutines.Continuation<Unit>).resumeWith(Result.success(Unit))
            12 -> (owner as Runnable).run()
            // Holds the owner's monitor for the whole run, so other code synchronizing on the same
            // object waits until it finishes.
            13 -> synchronized(owner) { (owner as Runnable).run() }
            14 -> (owner as java.util.concurrent.atomic.AtomicBoolean).set(true)
            // Prints a placeholder instead of the element when the element is the owner itself, so
            // a collection that contains itself does not recurse while being printed.
            15 -> return if (p1 === owner) "(this Collection)" else p1.toString()
            else -> return (p1 as Map.Entry<*, *>).let { "${it.key}=${it.value}" }
        }
        // Only kinds 3, 7, 8, 9, 10, 15 and the fallback return their own value; all other kinds
        // end here with Unit.
        return Unit
    }
}
