package com.example.framework.toolkit.ui.components;

import a.EntryFactory;
import z2.EntryList;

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
     * Built once from values(), keeping the five styles in order.
     */
    private static final EntryList $ENTRIES = EntryFactory.create(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
