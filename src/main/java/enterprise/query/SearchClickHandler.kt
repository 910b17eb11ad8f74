package enterprise.query

import android.content.Context
import androidx.compose.runtime.MutableState

private class SearchClickHandler(
    private val state: MutableState<String>,
    private val context: Context,
    private val results: MutableState<List<EnterpriseCompanyUi>>,
    private val message: MutableState<String>,
    private val selected: MutableState<EnterpriseProfile?>,
    private val history: MutableState<List<EnterpriseProfile>>,
) : () -> Unit {
    override fun invoke() {
        // Read at click time, not when the handler is built, so the latest typed text is searched,
        // untrimmed.
        val query = state.value
        startQuery(context, results, message, selected, history, query)
    }
}
