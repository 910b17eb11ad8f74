/*
 * Shows a non-cancelable network-error dialog and pauses the startup progress. The activity is
 * reached through casts: host.target must be a TaskRunnable, its target a StartupWorker, and that
 * worker's handler the WelcomeLogoActivity. Any other type throws ClassCastException. OK goes to
 * DialogClickHandler mode 8.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdCallbackHandler;
import app.startup.StartupWorker;
import app.toast.TaskRunnable;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

public final class NetworkErrorDialogTask implements Runnable {

    public final AdCallbackHandler host;

    public NetworkErrorDialogTask(AdCallbackHandler host) {
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskRunnable task = (TaskRunnable) this.host.target;
        new AlertDialog.Builder(((WelcomeLogoActivity) ((StartupWorker) task.target).handler)).setTitle("网络异常").setMessage("为了正常使用应用功能，请您检查网络后重新打开软件。").setPositiveButton("\u786e\u5b9a", new DialogClickHandler(8, this)).setCancelable(false).create().show();
        ((WelcomeLogoActivity) ((StartupWorker) task.target).handler).progressController.pause();
    }
}
