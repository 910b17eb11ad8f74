/*
 * Shows a network-error dialog on the welcome screen reached through the owner's handler, then
 * pauses that screen's progress controller.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

import app.startup.StartupWorker;

/** Start-up dialog that cannot be cancelled; its button is DialogClickHandler kind 5. */
public final class AdFailTask implements Runnable {
    public final StartupWorker owner;

    public AdFailTask(StartupWorker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The cast expects owner.handler to be the WelcomeLogoActivity, and any other object
        // throws ClassCastException here.
        WelcomeLogoActivity activity = (WelcomeLogoActivity) this.owner.handler;
        new AlertDialog.Builder(activity).setTitle("网络异常").setMessage("为了正常使用应用功能，请您检查网络后重新打开软件。")
                .setPositiveButton("\u786e\u5b9a", new DialogClickHandler(5, this)).setCancelable(false).create().show();
        // show does not block, so the pause takes effect while the dialog is still open.
        activity.progressController.pause();
    }
}
