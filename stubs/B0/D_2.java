// Stand-in for the ad SDK's (Pangle/CSJ) TTAdSdk / TTAdManager, obfuscated as B0.D_2: yn(ctx, cfg, cb) starts it,
// yn() says whether it is ready, dh().createAdNative(ctx) makes the ad loader. Starting always succeeds here.
package B0;

import android.content.Context;

public final class D_2 {
    public static final D_2 a = new D_2();
    private volatile boolean ready;

    public void yn(Context context, m_2 config, Object initCallback) {
        ready = true;
    }

    public boolean yn() {
        return ready;
    }

    public D_2 dh() {
        return this;
    }

    public B_2 createAdNative(Context context) {
        return new B_2(context);
    }
}
