/*
 * Keeps the "app_prefs" file in a static field that getInstance reassigns on every call. putString
 * writes through that field, so getInstance must have run at least once before it.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences file. */
public final class PreferencesHelper {
    public static SharedPreferences preferences;
    private static PreferencesHelper instance;

    public static synchronized PreferencesHelper getInstance(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        if (instance == null) {
            instance = new PreferencesHelper();
        }
        return instance;
    }

    public static void putString(String value, String key) {
        preferences.edit().putString(key, value).apply();
    }
}
