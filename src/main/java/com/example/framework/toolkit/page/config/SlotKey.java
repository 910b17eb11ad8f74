package com.example.framework.toolkit.page.config;

import a.EntryFactory;
import z2.EntryList;

public enum SlotKey {
    TOP_BAR,
    HERO,
    NOTICE,
    SECTIONS,
    BOTTOM_ACTION,
    OVERLAY;

    /**
     * Built once from values(), so it follows constant declaration order.
     */
    private static final EntryList $ENTRIES = EntryFactory.create(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
