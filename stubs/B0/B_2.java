// Stand-in for the ad SDK's (Pangle/CSJ) TTAdNative, obfuscated as B0.B_2. A splash load answers on the main thread
// with a plain placeholder ad (com.byazt.ld.dh); there is no ad network here.
package B0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.support.SplashAdCallback;
import com.byazt.ld.dh;

public final class B_2 {
    private final Context context;

    B_2(Context context) {
        this.context = context;
    }

    public void loadSplashAd(b slot, SplashAdCallback listener, int timeoutMs) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new dh(context)));
    }
}
