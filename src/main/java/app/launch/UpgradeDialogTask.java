/*
 * Shows a non-cancelable service-upgrade dialog and pauses the startup progress. The activity is
 * reached through casts: host.target must be a TaskRunnable, its target a StartupWorker, and that
 * worker's handler the WelcomeLogoActivity. Any other type throws ClassCastException. OK goes to
 * DialogClickHandler mode 9.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdCallbackHandler;
import app.startup.StartupWorker;
import app.toast.TaskRunnable;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

public final class UpgradeDialogTask implements Runnable {

    public final AdCallbackHandler host;

    public UpgradeDialogTask(AdCallbackHandler host) {
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskRunnable task = (TaskRunnable) this.host.target;
        new AlertDialog.Builder(((WelcomeLogoActivity) ((StartupWorker) task.target).handler)).setTitle("软件升级中....").setMessage("为了给您带来更优的使用体验，我们正在升级服务，请您稍后再试").setPositiveButton("\u786e\u5b9a", new DialogClickHandler(9, this)).setCancelable(false).create().show();
        ((WelcomeLogoActivity) ((StartupWorker) task.target).handler).progressController.pause();
    }
}
