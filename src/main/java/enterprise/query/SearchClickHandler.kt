package enterprise.query

import android.content.Context
import androidx.compose.runtime.MutableState

internal class SearchClickHandler(
    private val keyword: MutableState<String>,
    private val context: Context,
    private val pageIndex: MutableState<*>,
    private val errorMessage: MutableState<*>,
    private val showDetail: MutableState<*>,
    private val loading: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        // Read at click time, not when the handler is built, so the latest typed text is searched,
        // untrimmed.
        val query = keyword.value
        EnterpriseQueryActions.startQuery(context, pageIndex, loading, errorMessage, showDetail, query)
    }
}
