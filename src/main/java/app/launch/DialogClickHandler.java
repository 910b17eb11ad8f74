/*
 * Click listener shared by the startup dialogs. kind selects how to reach the WelcomeLogoActivity
 * behind target and what to do with it. Most kinds cast target to one dialog or task type, follow
 * its fields to the activity and finish it. Kinds 2 and 6 instead try to open the store page for
 * this app's package in the package named by publishSource. kind and target must be created as a
 * matching pair, since a mismatched pair throws ClassCastException only when the button is
 * clicked.
 */
package app.launch;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ralbenix.qyxyxxmfc.manage.MyApplication;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

import app.toast.TaskRunnable;
import app.startup.StartupWorker;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Any value outside 0 to 10 takes the default branch.
     */
    public final int kind;
    /**
     * The matching branch casts this object, so its runtime type is fixed by kind.
     */
    public final Runnable target;

    public DialogClickHandler(int kind, Runnable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((StartupTask) ((DeviceInfoErrorDialog) target).owner.target).activity.finish();
                return;
            case 1:
                ((NetworkErrorDialog) target).callback.activity.finish();
                return;
            case 2:
                {
                    VersionErrorDialog versionDialog = (VersionErrorDialog) target;
                    // If no app can handle the intent for publishSource, startActivity throws. The
                    // catch then shows a long toast and finishes the activity. On success the
                    // activity stays open.
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        // The link names this app's own package, taken from
                        // MyApplication.appPackageName at click time.
                        marketIntent.setData(Uri.parse("market://details?id=" + MyApplication.appPackageName));
                        marketIntent.setPackage(versionDialog.callback.activity.publishSource);
                        versionDialog.callback.activity.startActivity(marketIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(versionDialog.callback.activity, "\u8bf7\u624b\u52a8\u524d\u5f80\u5e94\u7528\u5546\u5e97\u66f4\u65b0", Toast.LENGTH_LONG).show();
                        versionDialog.callback.activity.finish();
                    }
                    return;
                }
            case 3:
                ((CancelTask) target).callback.activity.finish();
                return;
            case 4:
                ((ModeErrorTask) target).callback.activity.finish();
                return;
            case 5:
                ((WelcomeLogoActivity) ((AdFailTask) target).owner.handler).finish();
                return;
            case 6:
                {
                    VersionMarketTask marketTask = (VersionMarketTask) target;
                    // Kind 6 follows the same store-opening steps as kind 2. Here the activity
                    // comes from marketTask.owner.handler, and it is finished only when
                    // startActivity throws.
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + MyApplication.appPackageName));
                        marketIntent.setPackage(((WelcomeLogoActivity) marketTask.owner.handler).publishSource);
                        ((WelcomeLogoActivity) marketTask.owner.handler).startActivity(marketIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText((WelcomeLogoActivity) marketTask.owner.handler, "\u8bf7\u624b\u52a8\u524d\u5f80\u5e94\u7528\u5546\u5e97\u66f4\u65b0", Toast.LENGTH_LONG).show();
                        ((WelcomeLogoActivity) marketTask.owner.handler).finish();
                    }
                    return;
                }
            case 7:
                ((WelcomeLogoActivity) ((WelcomeFinishTask) target).owner.handler).finish();
                return;
            case 8:
                ((WelcomeLogoActivity) ((StartupWorker) ((TaskRunnable) ((NetworkErrorDialogTask) target).host.target).target).handler).finish();
                return;
            case 9:
                ((WelcomeLogoActivity) ((StartupWorker) ((TaskRunnable) ((UpgradeDialogTask) target).host.target).target).handler).finish();
                return;
            // Unlike kinds 8 and 9, host.handler is cast to the activity directly.
            case 10:
                ((WelcomeLogoActivity) ((UpgradeDialogTask2) target).host.handler).finish();
                return;
            default:
                ((LoadErrorDialogTask) target).activity.finish();
                return;
        }
    }
}
