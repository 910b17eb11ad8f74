package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * Wraps InputFieldRow. Subtitle is passed as the field's current value.
 */
class TextFieldComposable(
    private val title: String,
    private val subtitle: String,
    private val required: Boolean,
    private val enabled: Boolean,
    private val onValueChange: (String) -> Unit
) {
    @Composable
    operator fun invoke()
        {
        InputRow(
            title = title,
            value = subtitle,
            required = required,
            isNumber = enabled,
            onValueChange = onValueChange
        )
    }
}
