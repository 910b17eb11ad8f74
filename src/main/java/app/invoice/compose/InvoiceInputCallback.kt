/*
 * Acts as a one-argument callback whose behaviour depends on the constructor used: recognition
 * results go to the UI thread, and typed text goes into the query and the search history. Invoke
 * casts state and target back to the types that constructor took.
 */
package app.invoice.compose

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

// Kind 0 handles a recognition result, kind 1 stores a search keyword in the history.
@Suppress("UNCHECKED_CAST")
class InvoiceInputCallback private constructor(
    private val kind: Int,
    private val context: Context,
    private val state: MutableState<*>,
    private val target: Any
) : (Any?) -> Unit {
    /**
     * Kind 0 stores invoiceResult as state and recognitionState as target.
     */
    constructor(
        context: Context,
        invoiceResult: MutableState<InvoiceRecord?>,
        recognitionState: MutableState<RecognitionState>
    ) : this(0, context, invoiceResult, recognitionState)

    /**
     * Kind 1 stores query as state and history as target.
     */
    constructor(
        context: Context,
        history: SnapshotStateList<String>,
        query: MutableState<String>
    ) : this(1, context, query, history)

    override fun invoke(p1: Any?)
        {
        when (kind) {
            0 -> {
                // Posts nothing when context is not a ComponentActivity.
                val result = p1 as ParseResult
                (context as? ComponentActivity)?.runOnUiThread(
                    InvoiceResultRunnable(
                        result,
                        context,
                        state as MutableState<InvoiceRecord?>,
                        target as
                                MutableState<RecognitionState>
                    )
                )
            }
            else -> {
                val value = p1 as String
                (state as MutableState<String>).value = value
                // Blank text still updates the query but leaves the history unchanged.
                if (value.isBlank().not()) {
                    val keyword = value.trim()
                    val updated = if (keyword.isEmpty()) InvoiceSearchHistory.loadSearchHistory(context)
                    else {
                        val history = InvoiceSearchHistory.loadSearchHistory(context).toMutableList()
                        // Removing and then inserting at 0 moves a repeated keyword to the front:
                        // [a, b, c] with b gives [b, a, c].
                        history.remove(keyword)
                        history.add(0, keyword)
                        // Drops the oldest entries from the end until the list fits MAX_HISTORY.
                        while (history.size > InvoiceSearchHistory.MAX_HISTORY) history.removeAt(history.lastIndex)
                        InvoiceSearchHistory.saveSearchHistory(
                            context,
                            history
                        )
                        history
                    }
                    target as SnapshotStateList<String>
                    target.clear()
                    target.addAll(updated)
                }
            }
        }
    }
}
