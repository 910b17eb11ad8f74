// Stand-in for the ad SDK's (Pangle/CSJ) pre-init step, obfuscated as com.byazt.nf.wq.
package com.byazt.nf;

import android.content.Context;

public final class wq {
    public static void yn(Context context) {
    }
}
