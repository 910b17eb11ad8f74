/*
 * Draws an outlined Material 3 button in the toolkit's surface colors and medium shape, with a
 * body-text label.
 */
package com.example.framework.toolkit.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.framework.toolkit.ui.tokens.ColorTokens
import com.example.framework.toolkit.ui.tokens.ShapeTokens
import com.example.framework.toolkit.ui.tokens.SpacingTokens
import com.example.framework.toolkit.ui.tokens.TypographyTokens

@Composable
fun ToolButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // heightIn sets only a minimum of SpacingTokens.xxl, so callers can make the button taller.
    // When disabled, the button switches to the surfaceVariant color pair.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = SpacingTokens.xxl),
        enabled = enabled,
        shape = ShapeTokens.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = ColorTokens.surface,
            contentColor = ColorTokens.onSurface,
            disabledContainerColor = ColorTokens.surfaceVariant,
            disabledContentColor = ColorTokens.onSurfaceVariant
        ),
        border = BorderStroke(1.dp, ColorTokens.outline)
    ) {
        // The label color is set explicitly from enabled, which overrides contentColor, so it must
        // be kept in step with the color pairs above.
        Text(
            text = text,
            color = if (enabled) ColorTokens.onSurface else ColorTokens.onSurfaceVariant,
            style = TypographyTokens.bodyMedium
        )
    }
}
