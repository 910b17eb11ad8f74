/*
 * Shows the same kind of non-cancelable upgrade dialog and pauses the progress. Here the activity
 * comes straight from the StartupWorker's handler field, which must hold a WelcomeLogoActivity. OK
 * goes to DialogClickHandler mode 10.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import app.startup.StartupWorker;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

public final class UpgradeDialogTask2 implements Runnable {

    public final StartupWorker host;

    public UpgradeDialogTask2(StartupWorker host) {
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WelcomeLogoActivity activity = (WelcomeLogoActivity) this.host.handler;
        new AlertDialog.Builder(activity).setTitle("软件升级中.....").setMessage("为了给您带来更优的使用体验，我们正在升级服务，请您稍后再试").setPositiveButton("\u786e\u5b9a", new DialogClickHandler(10, this)).setCancelable(false).create().show();
        activity.progressController.pause();
    }
}
