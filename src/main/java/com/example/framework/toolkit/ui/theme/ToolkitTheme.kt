/*
 * Wraps composable content in a Material 3 theme built from the toolkit color tokens, shared app
 * shapes and toolkit typography. The primary color comes from the caller when one is given and
 * from the tokens otherwise. The system dark-mode setting chooses which scheme builder runs, and
 * the resulting scheme is passed to MaterialTheme with the shapes and typography.
 */
package com.example.framework.toolkit.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.example.framework.toolkit.ui.tokens.ColorTokens
import com.example.framework.toolkit.ui.tokens.ToolkitTypography
import theme.AppShapes

@Composable
fun ToolkitTheme(
    primaryOverride: Color? = null,
    content: @Composable () -> Unit,
) {
    // A null override falls back to the token primary, so a caller can retint a screen by passing
    // one color.
    val primary = primaryOverride ?: ColorTokens.primary
    val dark = isSystemInDarkTheme()
    // Both branches pass the same tokens, so dark mode differs only in the color roles left to
    // each builder's own defaults.
    val colorScheme = if (dark) darkColorScheme(
        primary = primary,
        onPrimary = ColorTokens.onPrimary,
        secondary = ColorTokens.info,
        tertiary = ColorTokens.success,
        background = ColorTokens.background,
        onBackground = ColorTokens.onBackground,
        surface = ColorTokens.surface,
        onSurface = ColorTokens.onSurface,
        error = ColorTokens.error,
        outline = ColorTokens.outline,
    ) else lightColorScheme(
        primary = primary,
        onPrimary = ColorTokens.onPrimary,
        secondary = ColorTokens.info,
        tertiary = ColorTokens.success,
        background = ColorTokens.background,
        onBackground = ColorTokens.onBackground,
        surface = ColorTokens.surface,
        onSurface = ColorTokens.onSurface,
        error = ColorTokens.error,
        outline = ColorTokens.outline,
    )
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = AppShapes.APP_SHAPES,
        typography = ToolkitTypography.materialTypography,
        content = content,
    )
}
