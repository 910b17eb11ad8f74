// Stand-in for the ad SDK's (Pangle/CSJ) TTNativePageActivity: the fields its click handlers touch
// (P the pending download dialog, uv_2 the ad data, l the context, G muted, E the video player).
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class TTNativePageActivity extends Activity {
    public static WeakReference<Object> P;
    public Object uv_2;
    public Context l;
    public boolean G;
    public Player E;

    public interface Player {
        void ja(boolean muted);
    }
}
