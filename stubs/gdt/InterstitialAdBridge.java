// Stands in for the GroMore GDT adapter's interstitial loader (renamed gdt.InterstitialAdBridge).
package gdt;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialAdBridge extends MediationBaseAdBridge {
    public GdtAdLoader loader;
    public UnifiedInterstitialAD interstitialAd;
}
