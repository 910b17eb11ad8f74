package com.example.framework.toolkit.ui.tokens

import androidx.compose.material3.Typography

/**
 * Toolkit 字体体系。
 */
object ToolkitTypography {
    val materialTypography: Typography

    init {
        // Only displayLarge, titleMedium, bodyMedium and labelSmall come from TypographyTokens.
        // 未传入的样式使用 Material 默认值
        materialTypography = Typography(displayLarge = TypographyTokens.displayLarge, titleMedium = TypographyTokens.titleMedium, bodyMedium = TypographyTokens.bodyMedium, labelSmall = TypographyTokens.labelSmall)
    }
}
