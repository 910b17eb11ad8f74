// Stands in for Tencent GDT's express ad view (com.qq.e.ads.nativ.NativeExpressADView).
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
