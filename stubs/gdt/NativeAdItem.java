// Stands in for the GroMore GDT adapter's native ad wrapper (renamed gdt.NativeAdItem).
package gdt;

import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class NativeAdItem extends MediationNativeAd {
    public final NativeUnifiedADData data;
    public NativeAdItem(NativeLoadTask task, NativeUnifiedADData data, Object config, Object callback) { this.data = data; }
}
