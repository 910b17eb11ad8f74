package com.example.framework.toolkit.ui.components;

import a.EntryFactory;
import z2.EntryList;

/**
 * 弹窗样式。
 */
public enum ToolDialogVariant {
    CONFIRM,
    INFO,
    INPUT,
    SELECT;

    /**
     * Built once from values(); new constants appear here in order.
     */
    private static final EntryList $ENTRIES = EntryFactory.create(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
