/*
 * Forwards its five fields by name to InputRow; value is fixed per instance, so showing new text
 * needs a new instance built with it.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * Wraps InputRow.
 */
class TextFieldComposable(
    private val title: String,
    private val value: String,
    private val required: Boolean,
    private val isNumber: Boolean,
    private val onValueChange: (String) -> Unit
) {
    @Composable
    operator fun invoke()
        {
        InputRow(
            title = title,
            value = value,
            required = required,
            isNumber = isNumber,
            onValueChange = onValueChange
        )
    }
}
