// Stands in for Tencent GDT's banner view (com.qq.e.ads.banner2.UnifiedBannerView): only its price getters.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
    public int getECPM() { return -1; }
    public String getECPMLevel() { return ""; }
}
