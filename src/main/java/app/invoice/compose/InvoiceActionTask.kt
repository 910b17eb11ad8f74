/*
 * Runs one of several click actions chosen by kind, casting the untyped first and second arguments
 * to whatever that branch needs. Kind 0 clears deleted invoice records and bumps a refresh
 * counter, 1 clears search history, 2 removes an invoice title and saves the rest, 4 opens company
 * detail, and 3 and the fallback hand a value to a callback. If the kind and the argument types
 * don't match, the cast inside invoke throws a ClassCastException when the action runs, not at
 * construction.
 */
package app.invoice.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleRecord
import motion.MotionUtils
import news.ui.NewsItem
import storage.PreferencesHelper

class InvoiceActionTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {

    /**
     * Only for kind 1: the context goes into first and the list into second, matching the casts in
     * that branch.
     */
    constructor(list: SnapshotStateList<*>, context: Context) : this(1, context, list)

    override fun invoke() {
        when (kind) {
            0 -> {
                val context = first as Context
                // The store is loaded before the clear, so the clear and persist act on freshly
                // loaded data.
                InvoiceRecordStore.load(context)
                InvoiceRecordStore.deletedRecords.clear()
                InvoiceRecordStore.persist(context)
                val refreshKey = second as MutableIntState
                // The counter goes up by one, for example from 3 to 4, so readers of that state
                // see a change.
                refreshKey.intValue = refreshKey.intValue + 1
            }
            1 -> {
                val list = second as SnapshotStateList<*>
                // When the list is empty, only a toast is shown and nothing is saved.
                if (list.isEmpty()) {
                    val context = first as Context
                    Toast.makeText(context, "\u6682\u65e0\u53ef\u5220\u9664\u7684\u5386\u53f2\u8bb0\u5f55", Toast.LENGTH_SHORT).show()
                } else {
                    // The in-memory list is cleared and an empty history is saved, so the screen
                    // and storage both end up empty.
                    list.clear()
                    val context = first as Context
                    InvoiceSearchHistory.saveSearchHistory(context, emptyList())
                    Toast.makeText(context, "\u5df2\u6e05\u7a7a\u5386\u53f2\u641c\u7d22", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val gson = InvoiceTitleRepository.gson
                val record = second as InvoiceTitleRecord
                val targetId = record.id
                val context = first as Context
                // Titles are reloaded before removal, so the saved JSON comes from the stored
                // list, not an earlier snapshot.
                InvoiceTitleRepository.loadTitles(context)
                val titles = InvoiceTitleRepository.titleRecords
                val matchesId = TitleIdMatcher(targetId)
                // removeAll drops every record the matcher accepts for targetId, not just the
                // first.
                titles.removeAll(matchesId)
                PreferencesHelper.getInstance(context)
                // The whole remaining list is serialized and overwrites the invoice_title_records
                // preference.
                PreferencesHelper.putString(gson.toJson(titles), "invoice_title_records")
                val version = InvoiceTitleRepository.version
                // Incremented so observers of version refresh.
                version.intValue = version.intValue + 1
            }
            3 -> {
                val record = second as InvoiceTitleRecord
                val callback = first as (Long) -> Unit
                // Only the record's id reaches the callback, not the record itself.
                callback.invoke(record.id)
            }
            4 -> {
                val companyName = second as String
                val context = first as Context
                MotionUtils.openCompanyDetail(context, companyName)
            }
            else -> {
                // Any kind not matched above, including negative values, lands here and expects a
                // callback and a NewsItem.
                val callback = first as (NewsItem) -> Unit
                val item = second as NewsItem
                callback.invoke(item)
            }
        }
    }
}
