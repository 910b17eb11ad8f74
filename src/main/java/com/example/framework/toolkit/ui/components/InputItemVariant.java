/*
 * Four input row styles, TEXT through MULTILINE, each reachable through getEntries().
 */
package com.example.framework.toolkit.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 输入行样式。
 */
public enum InputItemVariant {
    TEXT,
    NUMBER,
    SELECT,
    MULTILINE;

    /**
     * Reordering the constants changes both their ordinals and this list's order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
