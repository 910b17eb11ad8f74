/*
 * Three card styles whose entries list is created once and shared.
 */
package com.example.framework.toolkit.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 卡片样式。
 */
public enum ToolCardVariant {
    ELEVATED,
    OUTLINED,
    FILLED;

    /**
     * Wraps values() at class initialization, keeping ELEVATED, OUTLINED, FILLED order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
