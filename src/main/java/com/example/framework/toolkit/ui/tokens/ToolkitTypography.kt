package com.example.framework.toolkit.ui.tokens

import androidx.compose.material3.Typography

/**
 * Toolkit 字体体系。
 */
object ToolkitTypography {
    val materialTypography: Typography

    init {
        // Only displayLarge, titleMedium, bodyMedium and labelSmall come from TypographyTokens.
        val tokens = TypographyTokens
        // 未传入的样式使用 Material 默认值
        val typography = Typography(displayLarge = tokens.displayLarge, titleMedium = tokens.titleMedium, bodyMedium = tokens.bodyMedium, labelSmall = tokens.labelSmall)
        materialTypography = typography
    }
}
