package com.example.framework.toolkit.page.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.example.framework.toolkit.page.config.PageOverrides
import com.example.framework.toolkit.page.config.SlotKey
import com.example.framework.toolkit.page.config.VisualPreset
import com.example.framework.toolkit.page.layout.WindowSizeClass
import com.example.framework.toolkit.ui.theme.ToolkitTheme

/**
 * Lays page slots out in a single column whose order and visibility come from overrides; sections
 * is the only required slot, and any nullable slot left null draws nothing.
 */
@Composable
fun ToolScaffold(
    preset: VisualPreset = VisualPreset.DEFAULT,
    overrides: PageOverrides = PageOverrides(),
    topBar: @Composable (() -> Unit)? = null,
    hero: @Composable (() -> Unit)? = null,
    notice: @Composable (() -> Unit)? = null,
    sections: @Composable () -> Unit,
    bottomAction: @Composable (() -> Unit)? = null,
    overlay: @Composable (() -> Unit)? = null,
) {
    // The background below reads MaterialTheme inside this theme, so it reflects the primary color
    // override.
    ToolkitTheme(primaryOverride = overrides.primaryColor) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
        ) {
            // maxWidth is the width this box is given, not the screen width; for example, 1000dp
            // gives EXPANDED and 700dp gives MEDIUM.
            val sizeClass = windowSizeClass(maxWidth)
            // This preset-based padding is used only when the size class is not EXPANDED.
            val horizontalPadding = when (preset) {
                VisualPreset.COMPACT -> com.example.framework.toolkit.ui.tokens.SpacingTokens.sm
                VisualPreset.BUSINESS -> com.example.framework.toolkit.ui.tokens.SpacingTokens.lg
                VisualPreset.DEFAULT -> com.example.framework.toolkit.ui.tokens.SpacingTokens.md
            }
            // Only EXPANDED widths, which are above 840dp, are capped; Dp.Infinity gives widthIn
            // no upper bound, so narrower layouts fill the available width.
            val contentMaxWidth = when (sizeClass) {
                WindowSizeClass.EXPANDED -> 840.dp
                else -> Dp.Infinity
            }
            // The default order leaves out OVERLAY, which is drawn separately; a custom list sets
            // the top-to-bottom order, and a slot listed twice is drawn twice.
            val slotOrder = overrides.slotOrder ?: listOf(
                SlotKey.TOP_BAR,
                SlotKey.HERO,
                SlotKey.NOTICE,
                SlotKey.SECTIONS,
                SlotKey.BOTTOM_ACTION,
            )
            val hiddenSlots = overrides.hiddenSlots

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // On a 1000dp box the column is capped at 840dp and centered by the TopCenter
                // alignment of the surrounding Box.
                Column(
                    modifier = Modifier
                        .widthIn(max = contentMaxWidth)
                        .fillMaxSize()
                        .padding(
                            horizontal = if (sizeClass == WindowSizeClass.EXPANDED) {
                                // Once EXPANDED, the xl token replaces the preset padding, so the
                                // preset no longer affects horizontal padding.
                                com.example.framework.toolkit.ui.tokens.SpacingTokens.xl
                            } else {
                                horizontalPadding
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Hidden slots are skipped before dispatch, so hiddenSlots takes precedence
                    // over slotOrder.
                    slotOrder.forEach { slot ->
                        if (slot in hiddenSlots) return@forEach

                        when (slot) {
                            SlotKey.TOP_BAR -> topBar?.invoke()
                            SlotKey.HERO -> hero?.invoke()
                            SlotKey.NOTICE -> notice?.invoke()
                            SlotKey.SECTIONS -> Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) { sections() }
                            // This box is emitted even when bottomAction is null, so its
                            // navigation bar inset padding still takes up space.
                            SlotKey.BOTTOM_ACTION -> Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .navigationBarsPadding(),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                bottomAction?.invoke()
                            }
                            // Listing OVERLAY in slotOrder draws nothing inline; the overlay is
                            // placed after the column so it draws over it, and only hiddenSlots
                            // can suppress it.
                            SlotKey.OVERLAY -> Unit
                        }
                    }
                }

                if (SlotKey.OVERLAY !in hiddenSlots) {
                    overlay?.invoke()
                }
            }
        }
    }
}

/**
 * Below 600dp is COMPACT, 600dp through 840dp inclusive is MEDIUM, and anything wider is EXPANDED.
 */
private fun windowSizeClass(maxWidth: Dp): WindowSizeClass {
    return when {
        maxWidth < 600.dp -> WindowSizeClass.COMPACT
        maxWidth <= 840.dp -> WindowSizeClass.MEDIUM
        else -> WindowSizeClass.EXPANDED
    }
}
