package com.example.framework.toolkit.ui.components;

import a.EntryFactory;
import z2.EntryList;

/**
 * 卡片样式。
 */
public enum ToolCardVariant {
    ELEVATED,
    OUTLINED,
    FILLED;

    /**
     * Built once from values(), so it follows constant declaration order.
     */
    private static final EntryList $ENTRIES = EntryFactory.create(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
