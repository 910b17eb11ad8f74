package app.support;

import android.app.Application;
import android.content.Context;

import java.io.File;

import device.DeviceIds;

public final class AppUtils {
    /** The uuid file in the app's external files folder, or null without external storage. */
    public static File getExternalUuidFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : new File(dir, "uuid");
    }

    /** Registers the application with the device-id library. */
    public static void registerDeviceIds(Application application) {
        DeviceIds.register(application);
    }

    /** Compares two values that may be null; null sorts first. */
    public static <T extends Comparable<T>> int compareNullable(T a, T b) {
        return a == b ? 0 : a == null ? -1 : b == null ? 1 : a.compareTo(b);
    }
}
