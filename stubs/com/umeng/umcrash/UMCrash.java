// Stand-in for UMeng's crash reporter UMCrash: nothing is reported from this host.
package com.umeng.umcrash;

public final class UMCrash {
    public static void enableKillProcessAfterCrash(boolean enable) {
    }

    public static void registerUMCrashCallback(IUMCrashCallbackWithType callback) {
    }
}
