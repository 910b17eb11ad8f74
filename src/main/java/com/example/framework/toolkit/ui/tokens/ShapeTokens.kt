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
        // The radius and shape locals are reused, so each value must be assigned before the next
        // radius overwrites it. The radii are 4, 8 and 16 dp.
        var radius = 4f
        var shape = RoundedCornerShape(Dp(radius))
        small = shape
        radius = 8f
        shape = RoundedCornerShape(Dp(radius))
        medium = shape
        radius = 16f
        shape = RoundedCornerShape(Dp(radius))
        large = shape
        // 50% 圆角，即胶囊形
        shape = RoundedCornerShape(50)
        full = shape
    }
}
