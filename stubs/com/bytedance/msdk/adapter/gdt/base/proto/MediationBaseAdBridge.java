// Stands in for the GroMore GDT adapter's ad bridge base (mGMAd callback, price and level setters).
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;
import java.util.function.Function;

public class MediationBaseAdBridge {
    public Function<SparseArray<Object>, Object> mGMAd;
    public double cpm; public String levelTag; public int imageMode;
    public void setCpm(double cpm) { this.cpm = cpm; }
    public void setLevelTag(String tag) { levelTag = tag; }
    public void setImageMode(int mode) { imageMode = mode; }
}
