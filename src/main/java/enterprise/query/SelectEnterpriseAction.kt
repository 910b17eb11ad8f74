/*
 * Click callback that selects an enterprise. It first writes the name into the shared keyword
 * state, then calls EnterpriseQueryActions.startQuery with that same name and the shared
 * empty-text, loading, error and result states.
 */
package enterprise.query

import android.content.Context
import androidx.compose.runtime.MutableState

class SelectEnterpriseAction(
    private val enterpriseName: String,
    private val keyword: MutableState<String>,
    private val context: Context,
    private val emptyText: MutableState<Any>,
    private val loading: MutableState<Any>,
    private val errorMessage: MutableState<Any>,
    private val result: MutableState<Any>
) : () -> Unit {
    override fun invoke() {
        keyword.value = enterpriseName
        EnterpriseQueryActions.startQuery(
            context = context,
            emptyText = emptyText,
            loading = loading,
            errorMessage = errorMessage,
            result = result,
            keyword = enterpriseName
        )
    }
}
