// Stand-in for the Toaster library (app.toast.Toaster): after set-up, show() shows an Android Toast.
package app.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    public static Application app;
    public static LifecycleHelper defaultConfig;
    public static TypedHelper defaultProvider;

    public static void show(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
