package com.example.framework.toolkit.ui.tokens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

/**
 * 颜色设计 Token。
 */
@StabilityInferred(
        parameters = 1
)
public final class ColorTokens {
    public static final int $stable = 0;
    public static final ColorTokens INSTANCE;
    private static final long primary;
    private static final long primaryVariant;
    private static final long onPrimary;
    private static final long success;
    private static final long warning;
    private static final long error;
    private static final long info;
    private static final long background;
    private static final long surface;
    private static final long surfaceVariant;
    private static final long onBackground;
    private static final long onSurface;
    private static final long onSurfaceVariant;
    private static final long outline;
    private static final long outlineVariant;

    private ColorTokens() {
    }

    static {
        // INSTANCE is set before the colors, but getters read static fields, so any call after
        // class loading sees every value.
        ColorTokens instance = new ColorTokens();
        INSTANCE = instance;
        // Each token is built once at class load from a packed 32-bit color value passed to
        // ColorKt.Color.
        primary = ColorKt.Color(4278218103L);
        primaryVariant = ColorKt.Color(4278211676L);
        // onPrimary, background and surface share one value; changing one alone splits them apart.
        onPrimary = ColorKt.Color(4294967295L);
        success = ColorKt.Color(4279994175L);
        warning = ColorKt.Color(4289944576L);
        error = ColorKt.Color(4289930782L);
        info = ColorKt.Color(4278214563L);
        background = ColorKt.Color(4294967295L);
        surface = ColorKt.Color(4294967295L);
        surfaceVariant = ColorKt.Color(4293981174L);
        // onBackground and onSurface share one value, so keep them in step.
        onBackground = ColorKt.Color(4279901214L);
        onSurface = ColorKt.Color(4279901214L);
        onSurfaceVariant = ColorKt.Color(4282731346L);
        outline = ColorKt.Color(4291679709L);
        outlineVariant = ColorKt.Color(4293126382L);
    }

    /**
     * Returns the color in its raw long form rather than a boxed object; every getter below does
     * the same.
     */
    public final long getPrimary_0d7_KjU() {
        return primary;
    }

    public final long getPrimaryVariant_0d7_KjU() {
        return primaryVariant;
    }

    public final long getOnPrimary_0d7_KjU() {
        return onPrimary;
    }

    public final long getSuccess_0d7_KjU() {
        return success;
    }

    public final long getWarning_0d7_KjU() {
        return warning;
    }

    public final long getError_0d7_KjU() {
        return error;
    }

    public final long getInfo_0d7_KjU() {
        return info;
    }

    public final long getBackground_0d7_KjU() {
        return background;
    }

    public final long getSurface_0d7_KjU() {
        return surface;
    }

    public final long getSurfaceVariant_0d7_KjU() {
        return surfaceVariant;
    }

    public final long getOnBackground_0d7_KjU() {
        return onBackground;
    }

    public final long getOnSurface_0d7_KjU() {
        return onSurface;
    }

    public final long getOnSurfaceVariant_0d7_KjU() {
        return onSurfaceVariant;
    }

    public final long getOutline_0d7_KjU() {
        return outline;
    }

    public final long getOutlineVariant_0d7_KjU() {
        return outlineVariant;
    }
}
