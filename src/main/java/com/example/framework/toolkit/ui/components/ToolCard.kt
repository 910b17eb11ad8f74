/*
 * Wraps caller content in a full-width Material 3 card. The variant picks the container color and
 * whether a border is drawn, while the shape, elevation and inner padding come from shared tokens.
 */
package com.example.framework.toolkit.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.example.framework.toolkit.ui.tokens.ShapeTokens
import com.example.framework.toolkit.ui.tokens.SpacingTokens

/** Card container that lays out [content] in a padded column. */
@Composable
fun ToolCard(
    modifier: Modifier = Modifier,
    variant: ToolCardVariant = ToolCardVariant.ELEVATED,
    content: @Composable () -> Unit,
) {
    // FILLED takes surfaceVariant; ELEVATED, OUTLINED and any other variant fall to surface.
    val cardContainerColor = when (variant) {
        ToolCardVariant.FILLED -> MaterialTheme.colorScheme.surfaceVariant
        else -> MaterialTheme.colorScheme.surface
    }

    val cardColors = CardDefaults.cardColors(containerColor = cardContainerColor)

    // The same elevation is used for every variant.
    val cardElevation = CardDefaults.cardElevation(defaultElevation = SpacingTokens.xs)

    // Only OUTLINED draws a border, half the xs spacing token wide and in the outline color; null
    // leaves every other variant borderless.
    val cardBorder = if (variant == ToolCardVariant.OUTLINED) {
        BorderStroke(width = SpacingTokens.xs / 2, color = MaterialTheme.colorScheme.outline)
    } else {
        null
    }

    // fillMaxWidth is chained after the caller's modifier, so the card still fills whatever width
    // that modifier leaves it.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = ShapeTokens.large,
        colors = cardColors,
        elevation = cardElevation,
        border = cardBorder,
    ) {
        Column(
            modifier = Modifier.padding(SpacingTokens.md)
        ) {
            // Content is stacked vertically inside the md padding, so every child is inset by the
            // same amount on all sides.
            content()
        }
    }
}
