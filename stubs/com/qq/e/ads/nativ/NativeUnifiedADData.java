// Stands in for Tencent GDT's loaded native ad (com.qq.e.ads.nativ.NativeUnifiedADData).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
