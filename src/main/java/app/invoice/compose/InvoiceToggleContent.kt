package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * Forwards both flags and the callback to typeRow unchanged.
 */
class InvoiceToggleContent(
    private val first: Boolean,
    private val second: Boolean,
    private val callback: (Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TypeRow(first, second, callback)
    }
}
