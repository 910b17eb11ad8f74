/*
 * Builds a table, filled once when the class loads, that maps each crash-type constant's ordinal
 * to a case number from 1 to 5. A switch indexes the table with a crash type's ordinal and
 * branches on the stored number. Slots for constants not assigned below stay 0.
 */
package app.launch;

import com.umeng.umcrash.IUMCrashCallbackWithType;

// Maps crash types to the case indices used when switching on them
public abstract class CrashTypeMap {
    /**
     * The table is sized by the enum's constant count at run time, so every ordinal present then
     * has a slot.
     */
    public static final int[] $SwitchMap$com$umeng$umcrash$IUMCrashCallbackWithType$CrashType = new int[IUMCrashCallbackWithType.CrashType.values().length];

    static {
        // Each assignment has its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, which leaves only that slot at 0 while the others are still filled.
        try {
            $SwitchMap$com$umeng$umcrash$IUMCrashCallbackWithType$CrashType[IUMCrashCallbackWithType.CrashType.CRASH_TYPE_NATIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$umeng$umcrash$IUMCrashCallbackWithType$CrashType[IUMCrashCallbackWithType.CrashType.CRASH_TYPE_JAVA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$umeng$umcrash$IUMCrashCallbackWithType$CrashType[IUMCrashCallbackWithType.CrashType.CRASH_TYPE_ANR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$umeng$umcrash$IUMCrashCallbackWithType$CrashType[IUMCrashCallbackWithType.CrashType.CRASH_TYPE_CUSTOM_LOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$umeng$umcrash$IUMCrashCallbackWithType$CrashType[IUMCrashCallbackWithType.CrashType.CRASH_TYPE_BLOCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
