package com.example.framework.toolkit.ui.components;

import a.EntryFactory;
import z2.EntryList;

/**
 * 输入行样式。
 */
public enum InputItemVariant {
    TEXT,
    NUMBER,
    SELECT,
    MULTILINE;

    /**
     * Built once from values(), so it follows constant declaration order.
     */
    private static final EntryList $ENTRIES = EntryFactory.create(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
