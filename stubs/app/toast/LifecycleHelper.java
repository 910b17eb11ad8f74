// Stand-in for the Toaster library's toast strategy (app.toast.LifecycleHelper): holds the application.
package app.toast;

import android.app.Application;

public final class LifecycleHelper {
    public Application app;
}
