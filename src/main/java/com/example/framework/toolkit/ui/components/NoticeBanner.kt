/*
 * Shows a message in a full-width box with SpacingTokens.md padding. The box has a background tint
 * chosen by the variant. The text keeps the same onSurface colour for every variant.
 */
package com.example.framework.toolkit.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.example.framework.toolkit.ui.tokens.SpacingTokens

/**
 * Banner component, supports multiple variants.
 */
@Composable
fun NoticeBanner(
    message: String,
    variant: NoticeBannerVariant = NoticeBannerVariant.INFO,
    modifier: Modifier = Modifier
) {
    // INFO, ERROR and SUCCESS use theme colours at 12% opacity, so their tint follows the active
    // colour scheme. WARNING uses a fixed colour constant that stays the same whatever the theme.
    val bg = when (variant) {
        NoticeBannerVariant.INFO -> MaterialTheme.colorScheme.secondary.copy(alpha = 0.12f)
        NoticeBannerVariant.WARNING -> Color(0xFFFFE3C1)
        NoticeBannerVariant.ERROR -> MaterialTheme.colorScheme.error.copy(alpha = 0.12f)
        NoticeBannerVariant.SUCCESS -> MaterialTheme.colorScheme.tertiary.copy(alpha = 0.12f)
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(bg)
            .padding(SpacingTokens.md),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the background changes between variants; the text colour and style are the same for
        // all of them.
        Text(text = message, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
    }
}
