package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * Wraps RadioDot as a composable lambda, so a fixed flag can be passed where content is expected.
 */
class InvoiceFlagContent(
    private val selected: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        RadioDot(selected)
    }
}
