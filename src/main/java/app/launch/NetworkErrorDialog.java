/*
 * Runnable, posted to the activity's handler when the mode request fails, that shows a
 * non-cancelable network-error alert on the welcome activity and pauses its startup progress
 * timer. The button uses DialogClickHandler kind 1, which finishes the activity.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

public final class NetworkErrorDialog implements Runnable {
    public final SplashCallback callback;

    public NetworkErrorDialog(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        WelcomeLogoActivity welcomeActivity = this.callback.activity;
        new AlertDialog.Builder(welcomeActivity)
                .setTitle("\u7f51\u7edc\u5f02\u5e38")
                .setMessage("\u4e3a\u4e86\u6b63\u5e38\u4f7f\u7528\u5e94\u7528\u529f\u80fd\uff0c\u8bf7\u60a8\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u65b0\u6253\u5f00\u8f6f\u4ef6\u3002")
                .setPositiveButton("\u786e\u5b9a", new DialogClickHandler(1, this)).setCancelable(false).create().show();
        // The pause comes after show and removes the pending tick, so progress stops advancing
        // behind the dialog.
        welcomeActivity.progressController.pause();
    }
}
