package com.example.framework.toolkit.ui.tokens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

/**
 * 间距设计 Token。
 */
@StabilityInferred(
        parameters = 1
)
public final class SpacingTokens {
    public static final int $stable = 0;
    public static final SpacingTokens INSTANCE;
    private static final float xs;
    private static final float sm;
    private static final float md;
    private static final float lg;
    private static final float xl;
    private static final float xxl;

    private SpacingTokens() {
    }

    /**
     * Each getter returns a Dp as its raw float value.
     */
    public final float getXs_D9Ej5fM() {
        return xs;
    }

    public final float getSm_D9Ej5fM() {
        return sm;
    }

    public final float getMd_D9Ej5fM() {
        return md;
    }

    public final float getLg_D9Ej5fM() {
        return lg;
    }

    public final float getXl_D9Ej5fM() {
        return xl;
    }

    public final float getXxl_D9Ej5fM() {
        return xxl;
    }

    static {
        SpacingTokens instance = new SpacingTokens();
        INSTANCE = instance;
        // The scale runs 4, 8, 16, 24, 32 and 48 dp. Each step is larger than the last, and from
        // sm upward every value is a multiple of 8.
        xs = Dp.constructor_impl((float)4);
        sm = Dp.constructor_impl((float)8);
        md = Dp.constructor_impl((float)16);
        lg = Dp.constructor_impl((float)24);
        xl = Dp.constructor_impl((float)32);
        xxl = Dp.constructor_impl((float)48);
    }
}
