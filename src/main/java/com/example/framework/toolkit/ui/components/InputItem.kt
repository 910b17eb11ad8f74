/*
 * Renders a labelled form field: a small title, an outlined text field whose keyboard, line limit
 * and editability follow the variant, and an error line shown only when errorText has non-blank
 * content. Typed edits go to onValueChange. In the select variant, typed edits are dropped, and a
 * tap on the field calls onSelectClick instead.
 */
package com.example.framework.toolkit.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.example.framework.toolkit.ui.tokens.SpacingTokens

@Composable
fun InputItem(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    variant: InputItemVariant = InputItemVariant.TEXT,
    placeholder: String = "",
    errorText: String? = null,
    onSelectClick: (() -> Unit)? = null
) {
    // Computed once so that the input filter, the click wrapper and the enabled flag all agree on
    // select mode.
    val isSelect = variant == InputItemVariant.SELECT

    // Because heightIn comes before padding in the chain, the column including its vertical
    // padding is at least SpacingTokens.xxl tall.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = SpacingTokens.xxl)
            .padding(vertical = SpacingTokens.sm),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, style = MaterialTheme.typography.labelSmall)
        // In select mode the field is disabled and wrapped in a clickable that calls onSelectClick
        // only when it is non-null. A null onSelectClick makes the tap do nothing. MULTILINE
        // allows up to 4 lines, and every other variant allows 1.
        OutlinedTextField(
            value = value,
            // The select variant is driven by onSelectClick, so typed input is ignored
            onValueChange = { if (!isSelect) onValueChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .then(if (isSelect) Modifier.clickable { onSelectClick?.invoke() } else Modifier),
            enabled = !isSelect,
            placeholder = { Text(text = placeholder) },
            isError = !errorText.isNullOrBlank(),
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(
                keyboardType = if (variant == InputItemVariant.NUMBER) KeyboardType.Number else KeyboardType.Text
            ),
            maxLines = if (variant == InputItemVariant.MULTILINE) 4 else 1
        )
        // This uses the same null-or-blank test as isError, so the error outline and the message
        // always appear together. An errorText of only spaces shows neither.
        if (!errorText.isNullOrBlank()) {
            Text(
                text = errorText,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
