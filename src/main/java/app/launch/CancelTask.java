/*
 * Shows a configuration-error dialog on the activity held by the callback, then pauses that
 * activity's progress controller.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;


/** Start-up dialog that cannot be cancelled; its button is DialogClickHandler kind 3. */
public final class CancelTask implements Runnable {
    public final SplashCallback callback;

    public CancelTask(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        WelcomeLogoActivity activity = this.callback.activity;
        new AlertDialog.Builder(activity).setTitle("配置异常").setMessage("应用配置异常，请稍后再试")
                .setPositiveButton("\u786e\u5b9a", new DialogClickHandler(3, this)).setCancelable(false).create().show();
        // show returns at once, so progress stops while the dialog stays on screen until its
        // button is pressed.
        activity.progressController.pause();
    }
}
