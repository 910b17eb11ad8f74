package com.example.framework.toolkit.ui.components;

import a.EntryFactory;
import z2.EntryList;

/**
 * 通知条样式。
 */
public enum NoticeBannerVariant {
    INFO,
    WARNING,
    ERROR,
    SUCCESS;

    /**
     * Built once from values(); reordering constants reorders these entries too.
     */
    private static final EntryList $ENTRIES = EntryFactory.create(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
