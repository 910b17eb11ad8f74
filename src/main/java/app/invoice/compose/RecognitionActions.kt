package app.invoice.compose

import com.ralbenix.qyxyxxmfc.composepages.invoice.FileRecognitionActivity

class RecognitionActions(
    private val activity: FileRecognitionActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
            else -> {
                // Opens the newest record (save puts it first); does nothing when the store is empty.
                InvoiceRecordStore.getRecords(activity).firstOrNull()?.let { latest ->
                    InvoiceNavigator.openDetail(activity, latest)
                }
            }
        }
    }
}
