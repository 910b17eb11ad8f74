/*
 * Keeps invoice records in two in-memory lists, active and deleted, backed by JSON in shared
 * preferences. Load reads both lists once, every mutation then works on memory, and persist writes
 * both lists back and bumps version so composables reading it recompose.
 */
package app.invoice.compose

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import enterprise.query.ActionTask
import storage.PreferencesHelper

object InvoiceRecordStore {
    val gson = Gson()
    val version = mutableIntStateOf(0)
    val records = mutableListOf<InvoiceRecord>()
    val deletedRecords = mutableListOf<InvoiceRecord>()
    /**
     * Once true, load never rereads preferences, so writes made outside this object are not seen.
     */
    var loaded = false

    fun getRecords(context: Context): List<InvoiceRecord>
        { load(context); return records.toList() }

    /** Moves the record at [index] to the front of deletedRecords (enterprise.query.ActionTask kind 1). */
    fun deleteAt(context: Context, index: Int) { ActionTask(getRecords(context), context, mutableIntStateOf(index))() }

    fun save(context: Context, record: InvoiceRecord)
    {
        load(context)
        val index = records.indexOfFirst { it.id == record.id }
        // A matching id is replaced in place; a new id goes to the front of the list.
        if (index >= 0) records[index] = record else records.add(
            0, record
        )
        // Restoring a record through save also takes it out of the deleted list.
        deletedRecords.removeAll { it.id == record.id }
        persist(
            context
        )
    }

    fun load(context: Context)
    {
        if(loaded) return
        PreferencesHelper.getInstance(context)

        val active = PreferencesHelper.preferences.getString("invoice_active_records", "[]")
        val deleted = PreferencesHelper.preferences.getString("invoice_deleted_records", "[]")
        val type = object : TypeToken<List<InvoiceRecord>>() {}.type

        records.clear()
        deletedRecords.clear()
        // Unparsable JSON is swallowed and leaves that list empty, while the store is still marked
        // loaded.
        runCatching { gson.fromJson<List<InvoiceRecord>>(active, type) }.getOrNull()?.let(records::addAll)
        runCatching { gson.fromJson<List<InvoiceRecord>>(deleted, type) }.getOrNull()?.let(
            deletedRecords::addAll
        )
        loaded = true
    }

    fun persist(context: Context)
    {
        PreferencesHelper.getInstance(context)
        PreferencesHelper.putString(gson.toJson(records), "invoice_active_records")
        PreferencesHelper.putString(gson.toJson(deletedRecords), "invoice_deleted_records")
        version.intValue++
    }
}
