package com.example.framework.toolkit.page.config;

import a.EntryFactory;
import z2.EntryList;

public enum VisualPreset {
    DEFAULT,
    COMPACT,
    BUSINESS;

    /**
     * Built once from values(); reordering constants reorders these entries too.
     */
    private static final EntryList $ENTRIES = EntryFactory.create(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
