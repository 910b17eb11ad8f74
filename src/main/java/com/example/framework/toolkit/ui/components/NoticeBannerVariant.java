/*
 * Four banner levels, read through a shared entries list rather than values().
 */
package com.example.framework.toolkit.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 通知条样式。
 */
public enum NoticeBannerVariant {
    INFO,
    WARNING,
    ERROR,
    SUCCESS;

    /**
     * Filled once from values() when the class loads and returned as-is afterward.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
