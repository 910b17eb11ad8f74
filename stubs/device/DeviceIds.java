// Stand-in for the device-id library (Android_CN_OAID's DeviceID / DeviceIdentifier): register and
// the device id read. This host has no vendor id service, so the id is the system ANDROID_ID.
package device;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

public final class DeviceIds {
    public static boolean initialized;

    public static void register(Application application) {
    }

    public static String readDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
