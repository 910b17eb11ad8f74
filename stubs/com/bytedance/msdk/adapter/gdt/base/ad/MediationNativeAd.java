// Stands in for the GroMore GDT adapter's native ad base (video event notifications).
package com.bytedance.msdk.adapter.gdt.base.ad;

public class MediationNativeAd {
    public void notifyOnVideoStart() { }
    public void notifyOnVideoPause() { }
    public void notifyOnVideoComplete() { }
    public void notifyOnVideoError(int code, String msg) { }
}
