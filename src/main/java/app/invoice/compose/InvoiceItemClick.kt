package app.invoice.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

/**
 * InvoiceManageUi 使用的点击回调。
 */
class InvoiceItemClick(
    private val index: Int,
    private val context: Context,
    private val record: InvoiceRecord,
    private val managing: MutableState<Boolean>,
    private val selectedIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // While managing, a tap only selects this row's index; otherwise it opens the record's
        // detail page.
        if (managing.value) {
            selectedIndex.intValue = index
        } else {
            InvoiceNavigator.openDetail(context, record)
        }
    }
}
