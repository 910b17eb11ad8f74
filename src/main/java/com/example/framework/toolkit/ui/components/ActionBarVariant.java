package com.example.framework.toolkit.ui.components;

import a.EntryFactory;
import z2.EntryList;

/**
 * 操作栏样式。
 */
public enum ActionBarVariant {
    SINGLE,
    DOUBLE,
    TEXT_ACTION;

    /**
     * Built once from values(); new constants appear here in order.
     */
    private static final EntryList $ENTRIES = EntryFactory.create(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
