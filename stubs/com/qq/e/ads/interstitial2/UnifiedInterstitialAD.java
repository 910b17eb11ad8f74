// Stands in for Tencent GDT's interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD): only its price and pattern getters.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
    public int getECPM() { return -1; }
    public String getECPMLevel() { return ""; }
    public int getAdPatternType() { return 0; }
}
