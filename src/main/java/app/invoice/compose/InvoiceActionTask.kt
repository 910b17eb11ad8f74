package app.invoice.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleRecord
import enterprisedetail.EnterpriseNavigator
import news.ui.NewsItem
import storage.PreferencesHelper

/**
 * The meaning and required types of first and second depend on kind. A mismatched pair fails with
 * ClassCastException when invoked.
 */
class InvoiceActionTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {

    /**
     * Builds kind 1, with the context as first and the list as second.
     */
    constructor(list: SnapshotStateList<*>, context: Context) : this(1, context, list)

    override fun invoke() {
        when (kind) {
            0 -> {
                val context = first as Context
                // Loads before clearing, so the save writes the stored records minus the deleted
                // ones rather than stale memory.
                InvoiceRecordStore.load(context)
                InvoiceRecordStore.deletedRecords.clear()
                InvoiceRecordStore.save(context)
                val refreshKey = second as MutableIntState
                // Bumped so composables reading the key recompose after the store changes.
                refreshKey.intValue = refreshKey.intValue + 1
            }
            1 -> {
                val list = second as SnapshotStateList<*>
                // An empty list shows only a toast and writes nothing to storage.
                if (list.isEmpty()) {
                    val context = first as Context
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "\u6682\u65e0\u53ef\u5220\u9664\u7684\u5386\u53f2\u8bb0\u5f55", 0).show()
                } else {
                    list.clear()
                    val context = first as Context
                    // Persists an empty history so the cleared in-memory list survives a restart.
                    InvoiceSearchHistory.saveSearchHistory(context, emptyList())
                    val context2 = first as Context
                    Toast.makeText(context2, "\u5df2\u6e05\u7a7a\u5386\u53f2\u641c\u7d22", 0).show()
                }
            }
            2 -> {
                val gson = InvoiceTitleRepository.gson
                val record = second as InvoiceTitleRecord
                val targetId = record.id
                val context = first as Context
                // Reloading first means the removal and the JSON write act on the stored titles.
                InvoiceTitleRepository.loadTitles(context)
                val targetId2 = InvoiceTitleRepository.titleRecords
                val idsToRemove = TitleIdMatcher(targetId)
                targetId2.removeAll(idsToRemove)
                val prefs = PreferencesHelper.getInstance(context)
                // Writes the whole remaining list back as JSON under "invoice_title_records".
                PreferencesHelper.putString(gson.toJson(targetId2), "invoice_title_records")
                val mutableState = InvoiceTitleRepository.titleCount
                // Incremented so observers of titleCount refresh.
                mutableState.intValue = mutableState.intValue + 1
            }
            3 -> {
                val record = second as InvoiceTitleRecord
                val record2 = record.id
                val callback = first as (Long) -> Unit
                // Only the record id reaches the callback.
                callback.invoke(record2)
            }
            4 -> {
                val record = second as String
                val context = first as Context
                EnterpriseNavigator.openCompanyDetail(context, record)
            }
            else -> {
                val callback = first as (NewsItem) -> Unit
                val item = second as NewsItem
                callback.invoke(item)
            }
        }
    }
}
