/*
 * Shows a version-error dialog asking the user to upgrade from an app store, then pauses the
 * welcome screen's progress controller.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

import app.startup.StartupWorker;

/** Start-up dialog that cannot be cancelled; its button is DialogClickHandler kind 6. */
public final class VersionMarketTask implements Runnable {
    public final StartupWorker owner;

    public VersionMarketTask(StartupWorker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The cast expects owner.handler to be the WelcomeLogoActivity, and any other object
        // throws ClassCastException here.
        WelcomeLogoActivity activity = (WelcomeLogoActivity) this.owner.handler;
        new AlertDialog.Builder(activity).setTitle("版本异常").setMessage("请尝试前往应用商店升级应用版本后重试！")
                .setPositiveButton("\u786e\u5b9a", new DialogClickHandler(6, this)).setCancelable(false).create().show();
        activity.progressController.pause();
    }
}
