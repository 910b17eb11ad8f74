/*
 * Click callback that reads the keyword at click time and passes it, with the empty-text, loading,
 * error and result states, to EnterpriseQueryActions.startQuery.
 */
package enterprise.query

import android.content.Context
import androidx.compose.runtime.MutableState

internal class SearchClickHandler(
    private val keyword: MutableState<String>,
    private val context: Context,
    private val emptyText: MutableState<*>,
    private val errorMessage: MutableState<*>,
    private val result: MutableState<*>,
    private val loading: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val query = keyword.value
        EnterpriseQueryActions.startQuery(context, emptyText, loading, errorMessage, result, query)
    }
}
