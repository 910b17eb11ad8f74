/*
 * Three top bar styles, exposed in declaration order through getEntries().
 */
package com.example.framework.toolkit.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 顶部栏样式。
 */
public enum ToolTopBarVariant {
    DEFAULT,
    TRANSPARENT,
    COLORED;

    /**
     * Created once from values(), so adding a constant automatically extends this list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
