// Stand-in for the ad SDK's (Pangle/CSJ) splash load listener (TTAdNative.CSJSplashAdListener) under the name
// the code gives it; like the code, it has no failure method.
package app.support;

import com.byazt.ld.dh;

public interface SplashAdCallback {
    void onAdLoaded(dh splashAd);
}
