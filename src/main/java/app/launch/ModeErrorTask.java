/*
 * Shows a service-upgrade notice on the callback's activity, then pauses that activity's progress
 * controller so start-up stops behind the dialog.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;


/** Start-up dialog that cannot be cancelled; its button is DialogClickHandler kind 4. */
public final class ModeErrorTask implements Runnable {
    public final SplashCallback callback;

    public ModeErrorTask(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        WelcomeLogoActivity activity = this.callback.activity;
        new AlertDialog.Builder(activity).setTitle("软件升级中....").setMessage("为了给您带来更优的使用体验，我们正在升级服务，请您稍后再试")
                .setPositiveButton("\u786e\u5b9a", new DialogClickHandler(4, this)).setCancelable(false).create().show();
        // show does not block, so this pause runs immediately and the dialog remains until its
        // button is pressed.
        activity.progressController.pause();
    }
}
