// Stands in for the ad loader R8 moved to com.bumptech.glide.c (not Glide). Slot ids come from the config reply
// (b splash, e feed, d_3 interstitial, c_3 slot type 5); g is the splash ad. A feed slot load shows a plain placeholder
// view when a feed slot id is set, and no ad otherwise; interstitial loads and eCPM reports show nothing.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import ads.bidding.AdBase;

public final class c {
    public static String b = "", e = "", c_3 = "", d_3 = "";
    public static com.byazt.ld.s_2 g;

    public static void c(Context context, ComponentActivity activity, FrameLayout layout) {
        if (e.isEmpty()) return;
        View placeholder = new View(context);
        placeholder.setBackgroundColor(Color.LTGRAY);
        layout.addView(placeholder, new FrameLayout.LayoutParams(-1, (int) (60 * context.getResources().getDisplayMetrics().density)));
    }

    public static void d(Activity activity) { }
    public static void e(AdBase ecpm, String type) { }
    public static void h(AdBase ecpm, String channel) { }
}
