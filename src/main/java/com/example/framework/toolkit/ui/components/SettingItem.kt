/*
 * Renders one settings row with a left group (optional leading icon and the title) and a right
 * group (optional subtitle and a trailing control chosen by the variant). The variant decides
 * which other parameters matter: icon only for ICON, checked and onCheckedChange only for SWITCH,
 * and badgeText only for BADGE.
 */
package com.example.framework.toolkit.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import com.example.framework.toolkit.ui.tokens.SpacingTokens

@Composable
fun SettingItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    variant: SettingItemVariant = SettingItemVariant.PLAIN,
    icon: ImageVector? = null,
    checked: Boolean = false,
    badgeText: String? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // SpaceBetween pushes the title group to the start edge and the trailing group to the end
    // edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = SpacingTokens.xxl)
            .clickable(
                enabled = onClick != null,
                onClick = { onClick?.invoke() }
            )
            .padding(horizontal = SpacingTokens.sm, vertical = SpacingTokens.sm),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon needs both the ICON variant and a non-null icon; an ICON row with a null
            // icon shows only the title, with no gap.
            if (variant == SettingItemVariant.ICON && icon != null) {
                Icon(imageVector = icon, contentDescription = null)
            }
            if (variant == SettingItemVariant.ICON && icon != null) {
                // This empty Box acts only as a spacer: horizontal padding on both sides makes a
                // gap of twice sm between the icon and the title.
                Box(modifier = Modifier.padding(horizontal = SpacingTokens.sm))
            }
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The subtitle sits in the trailing group, just before the control, not under the
            // title.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            when (variant) {
                // The caller owns the checked state. If onCheckedChange is null, toggling does
                // nothing and the switch keeps the passed value.
                SettingItemVariant.SWITCH -> Switch(
                    checked = checked,
                    onCheckedChange = { onCheckedChange?.invoke(it) }
                )

                SettingItemVariant.BADGE -> {
                    // Null, empty or whitespace-only badgeText falls back to the check icon.
                    if (!badgeText.isNullOrBlank()) {
                        Text(
                            text = badgeText,
                            style = MaterialTheme.typography.labelSmall
                        )
                    } else {
                        Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null)
                    }
                }

                SettingItemVariant.ARROW -> Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null
                )

                // PLAIN and ICON rows have no trailing control.
                SettingItemVariant.PLAIN -> Unit
                SettingItemVariant.ICON -> Unit
            }
        }
    }
}
