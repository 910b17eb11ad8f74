/*
 * Picks a tag composable by kind: kinds 0, 1 and 2 choose one of three tag renderers, and any
 * other value falls back to textFlag.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable

class ComposableTextFlag(val flags: Int, val kind: Int, val text: String, val enabled: Boolean) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> InvoiceTypeTag(text, enabled)
            1 -> InvoiceSearchUi.invoiceTypeTag(text, enabled)
            2 -> Tag(text, enabled)
            else -> textFlag(text, enabled)
        }
    }
}
