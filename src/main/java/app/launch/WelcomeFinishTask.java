/*
 * Runs for a StartupWorker to show a configuration error dialog over the welcome activity and then
 * pause its start-up progress. The dialog's positive button reports back through
 * DialogClickHandler.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

import app.startup.StartupWorker;

/** Start-up dialog that cannot be cancelled; its button is DialogClickHandler kind 7. */
public final class WelcomeFinishTask implements Runnable {
    public final StartupWorker owner;

    public WelcomeFinishTask(StartupWorker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // owner.handler must be a WelcomeLogoActivity; any other object throws ClassCastException
        // here.
        WelcomeLogoActivity activity = (WelcomeLogoActivity) this.owner.handler;
        new AlertDialog.Builder(activity).setTitle("配置异常").setMessage("应用配置异常，请稍后再试")
                .setPositiveButton("\u786e\u5b9a", new DialogClickHandler(7, this)).setCancelable(false).create().show();
        activity.progressController.pause();
    }
}
