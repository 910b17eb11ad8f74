package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * Passes title, subtitle and weight positionally to RecognizedFieldRow.
 */
class FloatFieldComposable(
    private val title: String,
    private val subtitle: String,
    private val weight: Float
) {
    @Composable
    operator fun invoke()
        {
        InfoRow(
            title,
            subtitle,
            weight
        )
    }
}
