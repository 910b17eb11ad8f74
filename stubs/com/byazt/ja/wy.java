// Stands in for Pangle's obfuscated dp-to-px helper (com.byazt.ja.wy.ja).
package com.byazt.ja;

import android.content.Context;

public final class wy {
    public static int ja(Context context, float dp) { return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f); }
}
