// Stands in for the GroMore GDT adapter's express template ad (renamed gdt.ExpressTemplateAd).
package gdt;

public class ExpressTemplateAd extends com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd {
}
