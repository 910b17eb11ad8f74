package com.example.framework.toolkit.ui.tokens;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

/**
 * 形状设计 Token。
 */
@StabilityInferred(
        parameters = 1
)
public final class ShapeTokens {
    public static final int $stable = 0;
    public static final ShapeTokens INSTANCE;
    private static final RoundedCornerShape small;
    private static final RoundedCornerShape medium;
    private static final RoundedCornerShape large;
    private static final RoundedCornerShape full;

    private ShapeTokens() {
    }

    public final RoundedCornerShape getSmall() {
        return small;
    }

    public final RoundedCornerShape getMedium() {
        return medium;
    }

    public final RoundedCornerShape getLarge() {
        return large;
    }

    public final RoundedCornerShape getFull() {
        return full;
    }

    static {
        // INSTANCE is assigned first, but the getters read static fields, so the order has no
        // effect once loading ends.
        ShapeTokens instance = new ShapeTokens();
        INSTANCE = instance;
        // The radius and shape locals are reused, so each value must be assigned before the next
        // radius overwrites it. The radii are 4, 8 and 16 dp.
        float radius = (float) 4;
        RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(radius));
        small = shape;
        radius = (float) 8;
        shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(radius));
        medium = shape;
        radius = (float) 16;
        shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(radius));
        large = shape;
        // 50% 圆角，即胶囊形
        shape = RoundedCornerShapeKt.RoundedCornerShape(50);
        full = shape;
    }
}
