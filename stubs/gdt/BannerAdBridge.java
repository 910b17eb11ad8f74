// Stands in for the GroMore GDT adapter's banner ad (renamed gdt.BannerAdBridge); loadTask holds its loader.
package gdt;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

public class BannerAdBridge extends MediationBaseAdBridge {
    public boolean callbackDone;
    public NativeLoadTask loadTask;
    public UnifiedBannerView bannerView;
    public void setCpmLevel(String level) { setLevelTag(level); }
}
