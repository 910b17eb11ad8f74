/*
 * Blocks repeat taps on a view: it makes the view unclickable and posts a mode-4 TaskRunnable for
 * it to the main looper with a 2000 ms delay.
 */
package app.launch;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.toast.TaskRunnable;

import java.util.ArrayList;

public abstract class ClickDelayUtils {

    static {
        new ArrayList<>();
    }

    public static void disableClickTemporarily(View view) {
        view.setClickable(false);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(view, 4), 2000L);
    }
}
