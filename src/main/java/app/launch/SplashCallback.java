/*
 * Callbacks for the main splash ad and for the HTTP request that fetches the ad mode at startup,
 * all acting on one WelcomeLogoActivity. onResponse parses the JSON reply: code 200 stores the
 * uuid and sets the global adState from advertModel, and two known 400 messages show error
 * dialogs. After that, the activity either shows a load-error dialog or starts the splash ad
 * through initSplash. The ad callbacks store the loaded ad as adManager, record that it was shown,
 * may set adState to 2 on a low eCPM, and move on when the ad closes. Dialogs are posted to
 * activity.handler because OkHttp delivers the HTTP callbacks on a background thread.
 */
package app.launch;

import android.os.Message;

import com.byazt.ld.dh;
import com.ralbenix.qyxyxxmfc.R;
import com.ralbenix.qyxyxxmfc.manage.MyApplication;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

import java.io.IOException;

import ads.bidding.AdBase;
import app.support.AdCallback;
import app.support.SplashAdCallback;
import app.toast.TaskRunnable;
import storage.PreferencesHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashCallback implements SplashAdCallback, AdCallback, Callback {
    public final WelcomeLogoActivity activity;

    public SplashCallback(WelcomeLogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(dh splashAd) {
        WelcomeLogoActivity welcomeActivity = this.activity;
        welcomeActivity.adManager = splashAd;
        // Later events for this ad go to splashListener rather than to this object.
        splashAd.setSplashAdListener(welcomeActivity.splashListener);
        Message message = new Message();
        message.what = 1;
        // The view is placed 300 ms later by message 1, which MessageHandler kind 0 handles by
        // putting adManager's splash view into frameLayout.
        welcomeActivity.mainHandler.sendMessageDelayed(message, 300L);
    }

    @Override
    public void onAdShown() {
        WelcomeLogoActivity welcomeActivity = this.activity;
        welcomeActivity.firstAdShown = true;
    }

    @Override
    public void onAdEcpm(dh splashAd) {
        String ecpmValue;
        AdBase showEcpm = splashAd.getMediationManager().getShowEcpm();
        com.bumptech.glide.c.e(showEcpm, "3");
        if(showEcpm.getEcpm() != null) {
            String ecpm = showEcpm.getEcpm();
            if(ecpm.isEmpty() || ecpm.equals("null")) {
                ecpmValue = "0.00";
            }
            else {
                ecpmValue = ecpm;
            }
        }
        else {
            ecpmValue = "0.00";
        }

        // An unknown eCPM is ignored; a known one below the threshold switches the ad mode
        if(!ecpmValue.equals("0.00") && Double.parseDouble(ecpmValue) < MyApplication.minEcpm && MyApplication.minEcpm > 0) {
            // For example, minEcpm 4.0 with ecpm "2.50" gives 2.50 < 4.0, so adState becomes 2. A
            // reported "0.00" never does.
            MyApplication.adState = 2;
        }

    }

    @Override
    public void onAdClosed() {
        WelcomeLogoActivity.handleNext(this.activity);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // If adState is already 2, startup continues to the splash ad despite the failure.
        // Otherwise the network-error dialog is posted.
        if(MyApplication.adState == 2) {
            this.activity.initSplash();
        }
        else {
            this.activity.handler.post(new NetworkErrorDialog(this));
        }

    }

    @Override
    public void onResponse(Call call, Response resp) throws IOException {
        WelcomeLogoActivity welcomeActivity = this.activity;
        if(resp.isSuccessful()) {
            String body = resp.body().string();
            if(!body.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(body);
                    int code = json.getInt("code");
                    // A 400 whose message matches neither text, or any 400 while adState is 2,
                    // falls through to the final check below.
                    if(code == 400) {
                        if(MyApplication.adState != 2) {
                            if(json.getString("message").equals("\u672a\u5339\u914d\u5230\u53d1\u5e03\u7684apk\u5305")) {
                                welcomeActivity.handler.post(new VersionErrorDialog(this));
                                WelcomeLogoActivity.reportReason(code + "\u7684oppo" + MyApplication.appVersionName + "\u7248\u672c\u5f02\u5e38");
                                // Returning here skips the final check, so no splash ad starts
                                // behind the dialog.
                                return;
                            }

                            if(json.getString("message").equals("One record is expected, but the query result is multiple records")) {
                                welcomeActivity.handler.post(new CancelTask(this));
                                WelcomeLogoActivity.reportReason(code + "\u7684oppo" + MyApplication.appVersionName + "\u914d\u7f6e\u8fc7\u591a");
                                return;
                            }
                        }
                    }
                    else if(code == 200) {
                        // data is a JSON string nested inside the reply and parsed a second time.
                        // If the key is missing, optString gives an empty string and the parse
                        // throws JSONException.
                        JSONObject data = new JSONObject(json.optString("data"));
                        String uuid = data.getString("uuid");
                        if(!uuid.isEmpty()) {
                            MyApplication.serverUuid = data.getString("uuid");
                            MyApplication.prefsHelper.getClass();
                            // The new uuid is saved under the key UUID, where the else branch
                            // reads it back when the server sends an empty one.
                            PreferencesHelper.putString(uuid, "UUID");
                        }
                        else {
                            MyApplication.prefsHelper.getClass();
                            // If nothing was saved earlier, serverUuid becomes the empty string.
                            MyApplication.serverUuid = PreferencesHelper.preferences.getString("UUID", "");
                        }

                        // A missing or null advertModel gives -1, which the final check treats as
                        // a load error. For example, advertModel 2 sets adState 2 and skips that
                        // check.
                        MyApplication.adState = !data.isNull("advertModel") ? data.optInt("advertModel", -1) : -1;
                        welcomeActivity.handler.post(new TaskRunnable(this, 6));
                    }
                }
                catch(JSONException e) {
                    // A malformed reply is only logged. Execution continues to the final check
                    // with adState unchanged.
                    e.printStackTrace();
                }

            }
        }
        else if(MyApplication.adState != 2) {
            resp.close();
            welcomeActivity.handler.post(new ModeErrorTask(this));
            WelcomeLogoActivity.reportReason("\u6a21\u5f0f\u63a5\u53e3\u672a\u542f\u52a8");
            return;
        }

        resp.close();
        welcomeActivity.getClass();
        int state = MyApplication.adState;
        // Loading fails when adState is negative or any of the three static ids is empty, and
        // adState 2 skips the whole check. For example, advertModel -1 with all ids set still
        // shows the load-error dialog.
        if(state != 2 && (state < 0 || com.bumptech.glide.c.b.isEmpty() || com.bumptech.glide.c.e.isEmpty() || com.bumptech.glide.c.d_3.isEmpty())) {
            welcomeActivity.handler.post(new LoadErrorDialogTask(welcomeActivity));
            WelcomeLogoActivity.reportReason("\u52a0\u8f7d\u5f02\u5e38\uff0c\u6a21\u5f0f\u4e3a" + MyApplication.adState + ",\u5f00=" + com.bumptech.glide.c.b + ",\u4fe1=" + com.bumptech.glide.c.e + ",\u63d2=" + com.bumptech.glide.c.d_3);
        }
        else {
            // logo_container is looked up before initSplash, so frameLayout holds the view where
            // the splash messages later place ads.
            welcomeActivity.frameLayout = welcomeActivity.findViewById(R.id.logo_container);
            welcomeActivity.initSplash();
        }
    }
}
