/*
 * Persists the invoice search history in preferences as a JSON list of strings, and normalizes it
 * on both load and save.
 */
package app.invoice.compose

import android.content.Context
import com.google.gson.Gson
import storage.PreferencesHelper

object InvoiceSearchHistory {
    private const val HISTORY_KEY = "invoice_search_history"
    const val MAX_HISTORY = 10
    val gson = Gson()

    fun loadSearchHistory(context: Context): List<String> {
        val prefs = PreferencesHelper.getInstance(context).let { PreferencesHelper.preferences }
        val json = prefs.getString(HISTORY_KEY, "[]").orEmpty()
        val type = StringListTypeToken().type
        // Unparseable or null JSON yields an empty list. Entries are trimmed, blanks are dropped
        // and duplicates removed keeping first order, then capped, so [" a", "a", ""] becomes
        // ["a"].
        return runCatching<List<String>> { gson.fromJson<List<String>?>(json, type) ?: emptyList() }
            .getOrDefault(emptyList())
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .take(MAX_HISTORY)
    }

    fun saveSearchHistory(context: Context, list: List<String>) {
        // This uses the same normalization as loading, so stored history never exceeds MAX_HISTORY
        // entries.
        val normalized = list.map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .take(MAX_HISTORY)
        PreferencesHelper.getInstance(context).let { PreferencesHelper.putString(gson.toJson(normalized), HISTORY_KEY) }
    }
}
