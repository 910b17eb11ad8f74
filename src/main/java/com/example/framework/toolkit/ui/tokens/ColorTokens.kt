/*
 * Holds the Compose color tokens as read-only values of a singleton object; init assigns each
 * exactly once, the first time the object is touched, and callers read them directly.
 */
package com.example.framework.toolkit.ui.tokens

import androidx.compose.ui.graphics.Color

/**
 * 颜色设计 Token。
 */
object ColorTokens {
    val primary: Color
    val primaryVariant: Color
    val onPrimary: Color
    val success: Color
    val warning: Color
    val error: Color
    val info: Color
    val background: Color
    val surface: Color
    val surfaceVariant: Color
    val onBackground: Color
    val onSurface: Color
    val onSurfaceVariant: Color
    val outline: Color
    val outlineVariant: Color

    init {
        // Each token is built once at class load from a packed 32-bit color value passed to
        // Color.
        primary = Color(4278218103L)
        primaryVariant = Color(4278211676L)
        // onPrimary, background and surface get the same value here; each is set separately, so
        // changing one leaves the others unchanged.
        onPrimary = Color(4294967295L)
        success = Color(4279994175L)
        warning = Color(4289944576L)
        error = Color(4289930782L)
        info = Color(4278214563L)
        background = Color(4294967295L)
        surface = Color(4294967295L)
        surfaceVariant = Color(4293981174L)
        // onBackground and onSurface likewise share one value.
        onBackground = Color(4279901214L)
        onSurface = Color(4279901214L)
        onSurfaceVariant = Color(4282731346L)
        outline = Color(4291679709L)
        outlineVariant = Color(4293126382L)
    }
}
