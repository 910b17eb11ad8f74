package com.example.framework.toolkit.ui.tokens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Toolkit 字体体系。
 */
@StabilityInferred(
        parameters = 1
)
public final class ToolkitTypography {
    public static final int $stable = 0;
    public static final ToolkitTypography INSTANCE;
    private static final Typography materialTypography;

    private ToolkitTypography() {
    }

    public final Typography getMaterialTypography() {
        return materialTypography;
    }

    static {
        ToolkitTypography instance = new ToolkitTypography();
        INSTANCE = instance;
        // Only displayLarge, titleMedium, bodyMedium and labelSmall come from TypographyTokens.
        TypographyTokens tokens = TypographyTokens.INSTANCE;
        // 15230 为默认参数掩码，未传入的样式使用 Material 默认值
        Typography typography = new Typography(tokens.getDisplayLarge(), null, null, null, null, null, null, tokens.getTitleMedium(), null, null, tokens.getBodyMedium(), null, null, null, tokens.getLabelSmall(), 15230, null);
        materialTypography = typography;
    }
}
