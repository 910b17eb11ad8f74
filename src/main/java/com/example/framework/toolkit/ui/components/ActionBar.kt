/*
 * Draws a full-width, padded row of actions whose layout depends on the variant: one primary
 * button, a secondary button beside the primary, or hint text beside the primary. Every child gets
 * weight 1f, so the children share the row width equally.
 */
package com.example.framework.toolkit.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.example.framework.toolkit.ui.tokens.SpacingTokens

/**
 * Only the DOUBLE variant uses secondaryText and onSecondaryClick, and only TEXT_ACTION uses
 * hintText; other variants ignore them.
 */
@Composable
fun ActionBar(
    variant: ActionBarVariant,
    modifier: Modifier = Modifier,
    primaryText: String,
    secondaryText: String? = null,
    hintText: String? = null,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null
) {
    // Top alignment keeps shorter hint text level with the top edge of a taller button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(SpacingTokens.md),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.sm),
        verticalAlignment = Alignment.Top
    ) {
        when (variant) {
            ActionBarVariant.SINGLE -> {
                // The minimum height of SpacingTokens.xxl keeps each button at least that tall
                // even with a short label.
                ToolButton(
                    text = primaryText,
                    onClick = onPrimaryClick,
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = SpacingTokens.xxl)
                )
            }
            ActionBarVariant.DOUBLE -> {
                // With a null secondaryText this button shows an empty label, and with a null
                // onSecondaryClick a tap does nothing.
                ToolButton(
                    text = secondaryText ?: "",
                    onClick = { onSecondaryClick?.invoke() },
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = SpacingTokens.xxl)
                )
                ToolButton(
                    text = primaryText,
                    onClick = onPrimaryClick,
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = SpacingTokens.xxl)
                )
            }
            ActionBarVariant.TEXT_ACTION -> {
                // A null hintText still takes half the row as empty text.
                Text(
                    text = hintText ?: "",
                    modifier = Modifier.weight(1f)
                )
                ToolButton(
                    text = primaryText,
                    onClick = onPrimaryClick,
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = SpacingTokens.xxl)
                )
            }
        }
    }
}
