package app.mine

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedStateUpdate(
    companies: List<*>,
    current: MutableState<InvoiceTitleAction>
) {
    // Waits 280 ms before showing Empty or Content. Cancelling during the wait leaves the state
    // unchanged.
    delay(280)
    current.value = if (companies.isEmpty()) InvoiceTitleAction.Empty else InvoiceTitleAction.Content
}
