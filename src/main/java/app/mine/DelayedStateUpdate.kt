/*
 * After a 280 ms pause, sets the list state to Empty when no items were given, otherwise to
 * Content.
 */
package app.mine

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedStateUpdate(
    companies: List<*>,
    current: MutableState<ListContentState>
) {
    delay(280)
    current.value = if (companies.isEmpty()) ListContentState.Empty else ListContentState.Content
}
