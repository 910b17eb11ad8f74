// Stands in for a renamed Pangle downloadlib helper (app.helpers.ActivityHelper.handle): closes the dialog's host activity.
package app.helpers;

import android.app.Activity;

public final class ActivityHelper {
    public static void handle(Activity activity) {
        if (activity != null) activity.finish();
    }
}
