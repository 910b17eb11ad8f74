package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * Forwards both flags and the callback to TypeRow unchanged.
 */
class InvoiceToggleContent(
    private val isEnterprise: Boolean,
    private val editable: Boolean,
    private val onSelect: (Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TypeRow(isEnterprise, editable, onSelect)
    }
}
