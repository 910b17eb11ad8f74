/*
 * Callback that writes each received string into the held text state.
 */
package enterprise.query

import androidx.compose.runtime.MutableState

private class TextStateSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
