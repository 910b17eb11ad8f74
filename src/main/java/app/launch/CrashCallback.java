/*
 * Supplies the custom text that is attached to crash reports. onCallback maps each of five crash
 * kinds (ANR, block, custom log, Java and native) to a fixed string.
 */
package app.launch;

import com.umeng.umcrash.IUMCrashCallbackWithType;

public final class CrashCallback implements IUMCrashCallbackWithType {

    public CrashCallback() {
    }

    @Override
    public final String onCallback(CrashType crashType) {
        switch (crashType) {
            case CRASH_TYPE_ANR:
                return "ANR \u65f6register\u7684\u81ea\u5b9a\u4e49\u5185\u5bb9\u5b57\u7b26\u4e32";
            case CRASH_TYPE_BLOCK:
                return "\u5361\u987f \u65f6register\u7684\u81ea\u5b9a\u4e49\u5185\u5bb9\u5b57\u7b26\u4e32";
            case CRASH_TYPE_CUSTOM_LOG:
                return "\u81ea\u5b9a\u4e49\u9519\u8bef register\u7684\u81ea\u5b9a\u4e49\u5185\u5bb9\u5b57\u7b26\u4e32";
            case CRASH_TYPE_JAVA:
                return "JAVA \u5d29\u6e83\u65f6register\u7684\u81ea\u5b9a\u4e49\u5185\u5bb9\u5b57\u7b26\u4e32";
            case CRASH_TYPE_NATIVE:
                return "Native \u5d29\u6e83\u65f6register\u7684\u81ea\u5b9a\u4e49\u5185\u5bb9\u5b57\u7b26\u4e32";
            // Any other crash type, including enum values not listed above, gets null.
            default:
                return null;
        }
    }
}
