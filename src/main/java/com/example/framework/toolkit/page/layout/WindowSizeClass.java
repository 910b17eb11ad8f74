/*
 * Three size classes from COMPACT to EXPANDED, with ordinals and getEntries() order following
 * declaration order.
 */
package com.example.framework.toolkit.page.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WindowSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
