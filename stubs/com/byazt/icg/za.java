// Stands in for Pangle's obfuscated logger (com.byazt.icg.za): Log calls.
package com.byazt.icg;

import android.util.Log;

public final class za {
    public static void dh(String tag, Throwable error) { Log.w(tag, error); }
    public static void u(String tag, String msg) { Log.d(tag, msg); }
}
