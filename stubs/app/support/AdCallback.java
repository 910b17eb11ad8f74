// Stand-in for the ad SDK's (Pangle/CSJ) splash ad listener (CSJSplashAd.SplashAdListener) under the name the code
// gives it: shown, eCPM known, closed.
package app.support;

import com.byazt.ld.dh;

public interface AdCallback {
    void onAdShown();

    void onAdEcpm(dh splashAd);

    void onAdClosed();
}
