/*
 * Four fixed text styles, each pairing a font size with a line height five to eight sp larger.
 */
package com.example.framework.toolkit.ui.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * 字体设计 Token: the four styles ToolkitTypography and the components take.
 */
object TypographyTokens {
    val displayLarge = TextStyle(fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold)
    val titleMedium = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)
    /**
     * No fontWeight is set here, so the weight comes from the style it is merged with or the Text
     * default.
     */
    val bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    val labelSmall = TextStyle(fontSize = 11.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
}
