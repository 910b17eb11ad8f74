package app.invoice.compose

import android.content.Context
import storage.PreferencesHelper

/**
 * Deletes the title whose id equals timestamp when canSave is true; otherwise only onFailure runs.
 */
class SaveTitleAction(
    private val canSave: Boolean,
    private val context: Context,
    private val timestamp: Long,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : () -> Unit {
    override fun invoke()
        {
        if (canSave) {
            // Removes the title with this id and stores the remaining list.
            InvoiceTitleRepository.loadTitles(context)
            val records = InvoiceTitleRepository.titleRecords
            // When no id matches, the list is unchanged but is still written and the version still
            // bumped.
            records.removeAll { it.id == timestamp }
            PreferencesHelper.getInstance(context)
            PreferencesHelper.putString(InvoiceTitleRepository.gson.toJson(records), "invoice_title_records")
            InvoiceTitleRepository.titleCount.intValue++
            onSuccess()
        } else onFailure()
    }
}
