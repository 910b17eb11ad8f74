// Stands in for the GroMore GDT adapter's express native ad (renamed gdt.ExpressNativeAd).
package gdt;

public class ExpressNativeAd extends com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd {
}
