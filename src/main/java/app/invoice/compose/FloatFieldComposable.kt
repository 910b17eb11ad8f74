package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * Passes label, value and weight positionally to InfoRow.
 */
class FloatFieldComposable(
    private val label: String,
    private val value: String,
    private val weight: Float
) {
    @Composable
    operator fun invoke()
        {
        InfoRow(
            label,
            value,
            weight
        )
    }
}
