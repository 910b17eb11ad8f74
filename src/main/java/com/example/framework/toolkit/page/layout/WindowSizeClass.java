package com.example.framework.toolkit.page.layout;

import a.EntryFactory;
import z2.EntryList;

public enum WindowSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED;

    /**
     * Built once from values(), keeping COMPACT, MEDIUM, EXPANDED declaration order.
     */
    private static final EntryList $ENTRIES = EntryFactory.create(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
