/*
 * Runnable that shows a non-cancelable load-error dialog over the welcome activity and pauses its
 * progress controller while the dialog is up. The OK button goes to DialogClickHandler mode 11.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

public final class LoadErrorDialogTask implements Runnable {

    public final WelcomeLogoActivity activity;

    public LoadErrorDialogTask(WelcomeLogoActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WelcomeLogoActivity activity = this.activity;
        new AlertDialog.Builder(activity).setTitle("\u52a0\u8f7d\u5f02\u5e38").setMessage("该设备暂不支持，请更换设备后使用").setPositiveButton("\u786e\u5b9a", new DialogClickHandler(11, this)).setCancelable(false).create().show();
        activity.progressController.pause();
    }
}
