package enterprise.query

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.invoice.compose.RecognitionState
import app.invoice.compose.createOpenDocumentIntent

/** Click actions selected by kind. Kind 0: the recognition screen's primary button. */
@Suppress("UNCHECKED_CAST")
class EnterpriseActionLambda(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?) : () -> Unit {
    constructor(onViewInvoice: () -> Unit, launcher: ActivityResultLauncher<Intent>, state: MutableState<RecognitionState>, type: String) :
        this(0, onViewInvoice, launcher, state, type)

    /** Kind 1: the home list's retry, which leaves the error block and shows [records] again. */
    constructor(records: List<EnterpriseCompanyUi>, context: Context, showError: MutableState<Boolean>, recordsState: MutableState<List<EnterpriseCompanyUi>>, kind: Int) :
        this(kind, records, context, showError, recordsState)

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = third as MutableState<RecognitionState>
                // After a success it opens the recognised invoice; otherwise it opens the picker again.
                if (state.value == RecognitionState.Success) (first as () -> Unit)()
                else {
                    state.value = RecognitionState.Picking
                    (second as ActivityResultLauncher<Intent>).launch(createOpenDocumentIntent(fourth as String))
                }
            }
            1 -> {
                (third as MutableState<Boolean>).value = false
                (fourth as MutableState<List<EnterpriseCompanyUi>>).value = first as List<EnterpriseCompanyUi>
            }
        }
    }
}
