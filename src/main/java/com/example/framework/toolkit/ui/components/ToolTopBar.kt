/*
 * Draws a single-row top bar with an optional back icon at the start, a title in the middle and an
 * optional caller-supplied action at the end, coloured according to the chosen variant. The
 * background and content colours are picked first, then shared by the back icon and the title. The
 * row splits its width 1:2:1 between the leading box, the title and the trailing box.
 */
package com.example.framework.toolkit.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.example.framework.toolkit.ui.tokens.SpacingTokens

/**
 * Usage:
 * ToolTopBar(
 *   title = "Edit Profile",
 *   variant = ToolTopBarVariant.DEFAULT,
 *   onBackClick = { navController.popBackStack() },
 *   rightAction = { TextButton(onClick = {}) { Text("Save") } }
 * )
 */
@Composable
fun ToolTopBar(
    title: String,
    variant: ToolTopBarVariant = ToolTopBarVariant.DEFAULT,
    onBackClick: (() -> Unit)? = null,
    rightAction: @Composable (() -> Unit)? = null,
) {
    // The background comes from the variant. TRANSPARENT lets whatever sits behind the bar show
    // through.
    val containerColor = when (variant) {
        ToolTopBarVariant.DEFAULT -> MaterialTheme.colorScheme.surface
        ToolTopBarVariant.TRANSPARENT -> Color.Transparent
        ToolTopBarVariant.COLORED -> MaterialTheme.colorScheme.primary
    }
    // Only COLORED switches to onPrimary so text and icon contrast with the primary background.
    // DEFAULT and TRANSPARENT both use onSurface.
    val contentColor = when (variant) {
        ToolTopBarVariant.COLORED -> MaterialTheme.colorScheme.onPrimary
        else -> MaterialTheme.colorScheme.onSurface
    }

    // Because all three children carry weights, they fill the full width. An absent back icon or
    // action still leaves its empty box, so the title keeps the same middle half of the bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .heightIn(min = 56.dp)
            .padding(
                horizontal = SpacingTokens.md,
                vertical = 0.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) 
        {
            onBackClick?.let {
                // The 48dp minimum size comes before clickable, so the touch area is at least that
                // large. The padding after it insets the drawn arrow within that area.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "back",
                    modifier = Modifier
                        .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
                        .clickable { it() }
                        .padding(SpacingTokens.xs),
                    tint = contentColor,
                )
            }
        }

        // Title
        Text(
            text = title,
            modifier = Modifier.weight(2f),
            color = contentColor,
            style = MaterialTheme.typography.titleMedium,

            )

        // Trailing
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            // When rightAction is null, the trailing box renders nothing but still takes its
            // quarter of the width.
            rightAction?.invoke()
        }
    }

}
