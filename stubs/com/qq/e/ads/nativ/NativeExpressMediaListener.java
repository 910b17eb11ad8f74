// Stands in for Tencent GDT's express video listener (com.qq.e.ads.nativ.NativeExpressMediaListener).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView v); void onVideoLoading(NativeExpressADView v); void onVideoCached(NativeExpressADView v);
    void onVideoReady(NativeExpressADView v, long durationMs); void onVideoStart(NativeExpressADView v); void onVideoPause(NativeExpressADView v);
    void onVideoComplete(NativeExpressADView v); void onVideoError(NativeExpressADView v, AdError error);
    void onVideoPageOpen(NativeExpressADView v); void onVideoPageClose(NativeExpressADView v);
}
