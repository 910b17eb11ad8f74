package com.example.framework.toolkit.ui.components;

import a.EntryFactory;
import z2.EntryList;

/**
 * 顶部栏样式。
 */
public enum ToolTopBarVariant {
    DEFAULT,
    TRANSPARENT,
    COLORED;

    private static final EntryList $ENTRIES = EntryFactory.create(values());

    /**
     * Built once from values(), so it follows constant declaration order.
     */
    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
