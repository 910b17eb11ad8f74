/*
 * Click callback that writes its fixed string into the given Compose state.
 */
package app.invoice.compose

import androidx.compose.runtime.MutableState

class SetStateAction(
    private val value: String,
    private val state: MutableState<String>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> state.value = value
            else -> state.value = value
        }
    }
}
