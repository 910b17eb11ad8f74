package app.invoice.compose

import android.content.Context
import storage.PreferencesHelper

/**
 * Deletes the title with this id when isEditing is true; otherwise only onCancel runs.
 */
class DeleteTitleAction(
    private val isEditing: Boolean,
    private val context: Context,
    private val id: Long,
    private val onDeleted: () -> Unit,
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke()
        {
        if (isEditing) {
            // Removes the title with this id and stores the remaining list.
            InvoiceTitleRepository.loadTitles(context)
            val records = InvoiceTitleRepository.titleRecords
            // When no id matches, the list is unchanged but is still written and the version still
            // bumped.
            records.removeAll { it.id == id }
            PreferencesHelper.getInstance(context)
            PreferencesHelper.putString(InvoiceTitleRepository.gson.toJson(records), "invoice_title_records")
            InvoiceTitleRepository.version.intValue++
            onDeleted()
        } else onCancel()
    }
}
