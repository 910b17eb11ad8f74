/*
 * Long-press handler for the About screen that toasts the app's version code, read from the
 * package manager.
 */
package feedback.ui;

import app.toast.Toaster;

import android.content.pm.PackageManager;
import android.view.View;

import com.ralbenix.qyxyxxmfc.mine.AboutActivity;

public final class AboutVersionListener implements View.OnLongClickListener {
    public final AboutActivity activity;

    public AboutVersionListener(AboutActivity activity) {
        this.activity = activity;
    }

    // Long press shows the channel name followed by the version code.
    @Override
    public final boolean onLongClick(View view) {
        AboutActivity aboutActivity = this.activity;

        try {
            // Reads this app's own package info; the version code is appended to a fixed prefix.
            Toaster.show("oppo" + aboutActivity.getPackageManager().getPackageInfo(aboutActivity.getPackageName(), 0).versionCode);
            // Returning false leaves the long press unconsumed, so other long-click handling can
            // still run.
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
