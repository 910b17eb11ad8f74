/*
 * Runs one composable per kind with data and action: an invoice item, bottom buttons, the manage
 * screen or, by default, a news row.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import news.ui.NewsItem
import news.ui.NewsRow

/** Re-runs one of several composables with [data] and [action]; [kind] selects which. */
class RecomposeWrapper(val data: Any, val action: () -> Unit, val flags: Int, val kind: Int) {
    /**
     * Swaps the first two arguments, so the given function is stored as data and cast back to a
     * function type by kinds 1 and 2.
     */
    constructor(action: () -> Unit, function: Function<*>, flags: Int, kind: Int) : this(function, action, flags, kind)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> InvoiceItem(data as InvoiceRecord, action)
            1 -> BottomButtons(action, data as () -> Unit)
            2 -> InvoiceManageScreen(action, data as (InvoiceRecord) -> Unit)
            else -> NewsRow(data as NewsItem, action)
        }
    }
}
