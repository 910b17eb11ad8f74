/*
 * Fixed dp spacing scale set once on first access, rising from xs at 4 to xxl at 48.
 */
package com.example.framework.toolkit.ui.tokens

import androidx.compose.ui.unit.Dp

/**
 * 间距设计 Token。
 */
object SpacingTokens {
    val xs: Dp
    val sm: Dp
    val md: Dp
    val lg: Dp
    val xl: Dp
    val xxl: Dp

    init {
        xs = Dp(4f)
        sm = Dp(8f)
        md = Dp(16f)
        lg = Dp(24f)
        xl = Dp(32f)
        xxl = Dp(48f)
    }
}
