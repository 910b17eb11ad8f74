// Stands in for the GroMore GDT adapter's init config (getInitCallback).
package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;
import java.util.function.Function;

public class MediationInitConfig {
    public Function<SparseArray<Object>, Object> initCallback;
    public Function<SparseArray<Object>, Object> getInitCallback() { return initCallback; }
}
