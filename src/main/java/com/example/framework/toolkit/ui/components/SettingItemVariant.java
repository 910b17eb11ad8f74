/*
 * Five setting row styles, PLAIN through ARROW, exposed in declaration order.
 */
package com.example.framework.toolkit.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 设置行样式。
 */
public enum SettingItemVariant {
    PLAIN,
    ICON,
    SWITCH,
    BADGE,
    ARROW;

    /**
     * A single EnumEntries instance, so every getEntries() call returns the same object.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
