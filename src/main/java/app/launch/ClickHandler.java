/*
 * A single click listener whose int mode picks the action; owner and target are cast to the types
 * that mode expects. Mode 0 opens the policy or agreement page in WebActivity for a tapped link in
 * the privacy dialog. Mode 1 records consent, initialises analytics and starts the welcome
 * screen's startup progress. Mode 2 dismisses the dialog and closes the welcome screen. Any other
 * mode toggles a flag on a native ad page. If owner or target has the wrong type for its mode, the
 * click fails with ClassCastException.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.byazt.icg.gj;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.ralbenix.qyxyxxmfc.WebActivity;
import com.ralbenix.qyxyxxmfc.manage.MyApplication;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;
import com.umeng.commonsdk.UMConfigure;
import storage.PreferencesHelper;

public final class ClickHandler implements View.OnClickListener {

    public final int mode;
    public final Object owner;
    public final KeyEvent.Callback target;

    public ClickHandler(WelcomeLogoActivity activity, PrivacyDialog dialog, int mode) {
        this.mode = mode;
        this.target = activity;
        this.owner = dialog;
    }

    public ClickHandler(Object owner, KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                PrivacyDialog dialog = (PrivacyDialog) this.owner;
                // The URL spans that cover the message text's current selection decide which link
                // was hit. Only the first span counts, and an empty array means no action.
                URLSpan[] spans = (URLSpan[]) ((Spannable) dialog.messageText.getText()).getSpans(dialog.messageText.getSelectionStart(), dialog.messageText.getSelectionEnd(), URLSpan.class);
                if (spans.length > 0) {
                    String url = spans[0].getURL();
                    Context context = (WelcomeLogoActivity) this.target;
                    if (url.equals("privacy_policy")) {
                        MyApplication.privacyPolicyOpened = true;
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("ScanResult", MyApplication.privacyPolicyUrl());
                        context.startActivity(intent);
                        return;
                    } else {
                        // A link value other than these two keys is ignored.
                        if (url.equals("user_agreement")) {
                            MyApplication.userAgreementOpened = true;
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("ScanResult", MyApplication.userAgreementUrl());
                            context.startActivity(intent);
                            return;
                        }
                        return;
                    }
                }
                return;
            case 1:
                ((PrivacyDialog) this.owner).dismiss();
                MyApplication.prefsHelper.getClass();
                // Consent is stored as isAgree true before analytics are initialised; apply writes
                // it asynchronously.
                PreferencesHelper.preferences.edit().putBoolean("isAgree", true).apply();
                WelcomeLogoActivity activity = (WelcomeLogoActivity) this.target;
                UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", "oppo", 1, "");
                // The handler must exist before the post below, because StartupTask mode 5 is
                // queued on it to run after this click returns.
                activity.handler = new Handler(Looper.getMainLooper());
                activity.progressController.start(6000);
                activity.handler.post(new StartupTask(activity, 5));
                return;
            case 2:
                ((PrivacyDialog) this.owner).dismiss();
                ((WelcomeLogoActivity) this.target).finish();
                return;
            default:
                // The default branch flips the page's boolean G and picks the resource name from
                // the old value, so true gives tt_unmute. It applies that name to the target
                // ImageView and then passes the new value to E.ja.
                TTNativePageActivity page = (TTNativePageActivity) this.owner;
                boolean muted = page.G;
                page.G = !muted;
                gj.yn(page.l, muted ? "tt_unmute" : "tt_mute", (ImageView) this.target, 320);
                page.E.ja(page.G);
                return;
        }
    }
}
