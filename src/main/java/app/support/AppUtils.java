package app.support;

import android.content.Context;

import java.io.File;

public final class AppUtils {
    /** The uuid file in the app's external files folder, or null without external storage. */
    public static File getExternalUuidFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : new File(dir, "uuid");
    }

    /** Compares two values that may be null; null sorts first. */
    public static <T extends Comparable<T>> int compareNullable(T a, T b) {
        return a == b ? 0 : a == null ? -1 : b == null ? 1 : a.compareTo(b);
    }
}
