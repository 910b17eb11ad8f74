package com.example.framework.toolkit.ui.components;

import a.EntryFactory;
import z2.EntryList;

/**
 * 分组区块样式。
 */
public enum ToolSectionVariant {
    DEFAULT,
    COMPACT;

    private static final EntryList $ENTRIES = EntryFactory.create(values());

    /**
     * Built once at class load; holds DEFAULT then COMPACT.
     */
    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
