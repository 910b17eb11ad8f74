// Stand-in for the ad SDK's (Pangle/CSJ) image loader, obfuscated as com.byazt.icg.gj: yn sets a named drawable.
package com.byazt.icg;

import android.content.Context;
import android.widget.ImageView;

public final class gj {
    public static void yn(Context context, String name, ImageView view, int size) {
        view.setImageResource(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }
}
