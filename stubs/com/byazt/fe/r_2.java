// Stands in for Pangle's obfuscated logger (com.byazt.fe.r_2.ja): Log.d.
package com.byazt.fe;

import android.util.Log;

public final class r_2 {
    public static void ja(String tag, String msg) { Log.d(tag, msg); }
}
