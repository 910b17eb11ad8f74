// Stand-in for UMeng's IUMCrashCallbackWithType: extra text attached to a crash report of each type.
package com.umeng.umcrash;

public interface IUMCrashCallbackWithType {
    enum CrashType { CRASH_TYPE_NATIVE, CRASH_TYPE_JAVA, CRASH_TYPE_ANR, CRASH_TYPE_CUSTOM_LOG, CRASH_TYPE_BLOCK }

    String onCallback(CrashType crashType);
}
