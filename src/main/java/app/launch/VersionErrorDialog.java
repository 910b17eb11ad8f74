/*
 * Runnable, posted when the server reply names a version problem, that shows a non-cancelable
 * version-error alert on the welcome activity and pauses its progress timer. The button uses
 * DialogClickHandler kind 2, which tries to open this app's store page and finishes the activity
 * only if that attempt throws.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

public final class VersionErrorDialog implements Runnable {
    public final SplashCallback callback;

    public VersionErrorDialog(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        WelcomeLogoActivity welcomeActivity = this.callback.activity;
        new AlertDialog.Builder(welcomeActivity)
                .setTitle("\u7248\u672c\u5f02\u5e38")
                .setMessage(
                        "\u8bf7\u5c1d\u8bd5\u524d\u5f80\u5e94\u7528\u5546\u5e97\u5347\u7ea7\u5e94\u7528\u7248\u672c\u540e\u91cd\u8bd5\uff01")
                .setPositiveButton("\u786e\u5b9a", new DialogClickHandler(2, this)).setCancelable(false).create().show();
        // The pause removes the pending tick, so progress stops advancing while the alert waits
        // for its button.
        welcomeActivity.progressController.pause();
    }
}
