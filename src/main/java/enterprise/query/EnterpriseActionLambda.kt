package enterprise.query

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.invoice.compose.RecognitionState
import app.invoice.compose.createOpenDocumentIntent

/** Click actions selected by kind. Kind 0: the recognition screen's primary button. */
@Suppress("UNCHECKED_CAST")
class EnterpriseActionLambda(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?) : () -> Unit {
    constructor(onReset: () -> Unit, launcher: ActivityResultLauncher<Intent>, state: MutableState<RecognitionState>, type: String) :
        this(0, onReset, launcher, state, type)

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
        }
    }
}
