/*
 * Three action bar styles exposed as an enum with a cached entries list.
 */
package com.example.framework.toolkit.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 操作栏样式。
 */
public enum ActionBarVariant {
    SINGLE,
    DOUBLE,
    TEXT_ACTION;

    /**
     * Built once at class initialization, so its order matches declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
