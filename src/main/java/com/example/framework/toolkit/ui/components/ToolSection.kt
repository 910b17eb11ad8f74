/*
 * Stacks a titleMedium heading, a spacer and the caller's content in a full-width column. The
 * variant only chooses the size of the gap between the title and the content.
 */
package com.example.framework.toolkit.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.example.framework.toolkit.ui.tokens.SpacingTokens

/** Section wrapper. The content is placed under a title and a spacer. */
@Composable
fun ToolSection(
    title: String,
    modifier: Modifier = Modifier,
    variant: ToolSectionVariant = ToolSectionVariant.DEFAULT,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )

        // COMPACT shrinks the gap to the sm token; DEFAULT and any other variant use md.
        val spacerHeight = if (variant == ToolSectionVariant.COMPACT) {
            SpacingTokens.sm
        } else {
            SpacingTokens.md
        }

        Spacer(modifier = Modifier.height(spacerHeight))

        // Content is emitted last and directly in this column, so its children stack vertically
        // after the spacer.
        content()
    }
}
