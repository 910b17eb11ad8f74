/*
 * Six slot keys, listed through one EnumEntries view built once from values() in declaration
 * order.
 */
package com.example.framework.toolkit.page.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SlotKey {
    TOP_BAR,
    HERO,
    NOTICE,
    SECTIONS,
    BOTTOM_ACTION,
    OVERLAY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
