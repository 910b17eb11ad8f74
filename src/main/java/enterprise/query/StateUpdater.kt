/*
 * Stores a fixed value, chosen by mode, into a shared state when invoked. Modes 1 and 2 both store
 * false.
 */
package enterprise.query

import androidx.compose.runtime.MutableState
import app.mine.ListContentState

class StateUpdater(
    private val state: MutableState<Any?>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = false
            // Mode 3 casts before negating, so the state must already hold a Boolean.
            3 -> state.value = !(state.value as Boolean)
            4 -> state.value = "普通发票"
            5 -> state.value = "专用发票"
            6 -> state.value = "企业"
            7 -> state.value = "个人"
            else -> state.value = ListContentState.Content
        }
    }
}
