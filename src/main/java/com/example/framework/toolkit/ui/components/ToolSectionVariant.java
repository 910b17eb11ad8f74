/*
 * Two section styles, DEFAULT and COMPACT, with DEFAULT holding ordinal zero.
 */
package com.example.framework.toolkit.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 分组区块样式。
 */
public enum ToolSectionVariant {
    DEFAULT,
    COMPACT;

    /**
     * One shared entries list built from values() when the enum class initializes.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
