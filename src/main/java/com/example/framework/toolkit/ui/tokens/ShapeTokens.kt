/*
 * Four shared rounded-corner shapes, built once when the object is first used. Small, medium and
 * large use fixed radii of 4, 8 and 16 dp, so their corners keep that size on any component.
 */
package com.example.framework.toolkit.ui.tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * 形状设计 Token。
 */
object ShapeTokens {
    val small: RoundedCornerShape
    val medium: RoundedCornerShape
    val large: RoundedCornerShape
    val full: RoundedCornerShape

    init {
        small = RoundedCornerShape(Dp(4f))
        medium = RoundedCornerShape(Dp(8f))
        large = RoundedCornerShape(Dp(16f))
        // 50% 圆角，即胶囊形
        full = RoundedCornerShape(50)
    }
}
