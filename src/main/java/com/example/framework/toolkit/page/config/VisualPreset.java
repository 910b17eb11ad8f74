/*
 * Three presets; getEntries() returns one cached EnumEntries list instead of a fresh values()
 * array each call.
 */
package com.example.framework.toolkit.page.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VisualPreset {
    DEFAULT,
    COMPACT,
    BUSINESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
