/*
 * Runs the launch screen: it gates startup on a stored privacy consent, starts an SDK from the app
 * id and name, reports device and network details to the backend, and loads a splash ad before
 * moving on to MainActivity. With consent already stored, onCreate starts a 6-second progress
 * animation and posts startup work; without it, a non-cancellable privacy dialog waits for the
 * user's choice. Ad loading runs initSplash, then waitForSdk polling under a 10-second timeout,
 * then loadSplashAd. The static MyApplication.adState decides whether handleNext, initSplash and
 * onRestart skip ahead or restart, and onDestroy empties both handlers' queues.
 */
package com.ralbenix.qyxyxxmfc.ui;

import app.toast.TypedHelper;

import B0.B_2;
import B0.D_2;
import B0.E_2;
import B0.G_2;
import B0.b;
import B0.m_2;
import B0.s_2;

import F0.g_2;

import network.AdPrivacyConfig;
import network.ApiClient;

import app.launch.LoadingDialog;
import app.launch.ClickHandler;
import app.launch.PrivacyDialog;
import app.launch.SplashCallback;
import app.launch.SplashAdListener;
import app.launch.MessageHandler;
import app.launch.StartupTask;
import app.launch.ProgressController;

import app.handlers.InsetsCallback;
import app.startup.StartupWorker;
import prefs.NoOpCallback;
import storage.PreferencesHelper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.c;
import com.byazt.fe.l_2;
import com.byazt.ld.dh;
import com.byazt.nf.wq;
import com.byazt.tmf.ja;
import com.ralbenix.qyxyxxmfc.MainActivity;
import com.ralbenix.qyxyxxmfc.R;
import com.ralbenix.qyxyxxmfc.manage.MyApplication;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class WelcomeLogoActivity extends AppCompatActivity {

    public FrameLayout frameLayout;
    /**
     * Only used in onDestroy, where its mediation manager is destroyed if one is present.
     */
    public dh adManager;
    public dh backupAdManager;
    public SplashCallback splashListener;
    public SplashAdListener backupAdListener;
    public b splashSlot;
    public b backupSlot;
    public ProgressBar progressBar;
    public ProgressController progressController;
    public Thread deviceIdThread;
    public TextView loadingText;
    /**
     * Escaped in initSdk before it is sent as the "sdkOaid" value.
     */
    public String riskConfig;
    /**
     * Sent by initSdk as the quoted "area" value.
     */
    public int examine;
    /**
     * Created only on the consent-stored path in onCreate, so it stays null until the user has
     * agreed.
     */
    public Handler handler;
    public StartupTask timeoutTask;
    /**
     * Read by handleNext: while adState is 1, the activity goes straight to MainActivity until
     * this becomes true.
     */
    public boolean firstAdShown = false;
    public boolean developerMode = false;
    public String publishSource = "";
    public boolean vpnActive = false;
    public boolean backupAdShown = false;
    /**
     * Sent by initSdk as the unquoted "vpn" number.
     */
    public int risk = 0;
    public int progressValue = 0;
    /**
     * Receives messages 3 and 4 from handleNext, along with the SDK polling and timeout runnables.
     */
    public final Handler mainHandler = new Handler(new MessageHandler(this, 0));

    /**
     * && binds tighter than ||, so adState 2 always leaves for MainActivity. adState 1 leaves only
     * while firstAdShown is false. Any other case, such as adState 0 or adState 1 with an ad
     * shown, sends messages instead.
     */
    public static void handleNext(WelcomeLogoActivity activity) {
        int status = MyApplication.adState;
        if (status == 1 && !activity.firstAdShown || status == 2) {
            activity.goToMain();
            return;
        }
        Handler handler = activity.mainHandler;
        // Both messages go to the same handler with no delay, so message 3 is queued before
        // message 4 and is handled first.
        handler.obtainMessage(3).sendToTarget();
        Message message = new Message();
        message.what = 4;
        handler.sendMessageDelayed(message, 0);
    }

    /**
     * Sends nothing when the shared client is missing; unlike requestConfig, it does not build a
     * new client.
     */
    public static void reportReason(String reason) {
        if (!ApiClient.instance.isClientMissing()) {
            StringBuilder jsonBuilder = new StringBuilder();
            // The reason text is inserted into the JSON exactly as given.
            jsonBuilder.append("{\"deviceId\":\"").append(MyApplication.deviceId)
                    .append("\",\"oaid\":\"").append(MyApplication.oaid)
                    .append("\",\"reason\":\"").append(reason)
                    .append("\",\"uuid\":\"").append(MyApplication.uuid)
                    .append("\"}");

            RequestBody formBody = RequestBody.create(jsonBuilder.toString(), MyApplication.mediaType);

            ApiClient.instance.post(
                    formBody,
                    MyApplication.reasonUrl(),
                    new NoOpCallback(6)
            );
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_splash);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.splash_container), new InsetsCallback(this, 1));

        loadingText = findViewById(R.id.tv_loading);

        MyApplication.appPackageName = getApplicationContext().getPackageName();

        // The thread is built here but is not started in this method.
        deviceIdThread = new Thread(new StartupTask(this, 4));

        progressBar = findViewById(R.id.splash_progress);

        progressController = new ProgressController(this);

        // A stored "isAgree" of true skips the dialog. The default of false means a first launch
        // always shows it.
        if (PreferencesHelper.preferences.getBoolean("isAgree", false)) {
            handler = new Handler(Looper.getMainLooper());
            progressController.start(6000);
            // The startup task is posted rather than run directly, so it runs after onCreate
            // returns and the layout is in place.
            handler.post(new StartupTask(this, 5));
        } else {
            final PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setContentView(R.layout.activity_agreementdialog);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            final TextView tv_title = dialog.findViewById(R.id.tv_title);
            final TextView tv_content = dialog.findViewById(R.id.tv_content);
            dialog.messageText = tv_content;
            final TextView tv_left = dialog.findViewById(R.id.tv_left);
            TextView tv_right = dialog.findViewById(R.id.tv_right);
            // With cancelling off, Back cannot dismiss the dialog, so the user has to press one of
            // the two buttons.
            dialog.setCancelable(false);

            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setOnClickListener(new ClickHandler(dialog, this, 0));

            // The dialog is shown before its texts are filled in; the views were already looked up
            // from its content view.
            dialog.show();

            tv_title.setText("欢迎使用" + getString(R.string.app_name));
            String message = "我们非常注重您的个人信息保护。关于个人信息收集和使用的详细信息，在使用应用前，"
                    + "请您认真查阅<a href=\'privacy_policy\'>《隐私政策》</a>和<a href=\'user_agreement\'>" + "《用户协议》</a>，您同意并接受全部条款后再使用我们的服务。";
            // FROM_HTML_MODE_LEGACY turns each anchor into a clickable span. The hrefs are plain
            // keys rather than web addresses.
            tv_content.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            tv_left.setOnClickListener(new ClickHandler(this, dialog, 2));
            tv_right.setOnClickListener(new ClickHandler(this, dialog,
                    1));
            tv_left.setText("不同意并退出");
        }
    }

    public final void initSdk(String idKey, String idValue) {
        // Two elapsed-time stamps go into extraData: one before config is built and one after
        // wq.yn runs.
        long initStart = SystemClock.elapsedRealtime();
        String appId = MyApplication.appId;
        TypedHelper helper = new TypedHelper(6);
        String appName = MyApplication.appName;
        AdPrivacyConfig privacyConfig = new AdPrivacyConfig();
        HashMap<String, Object> extraData = new HashMap<>();
        extraData.put("csj_b_st_ts", initStart);

        // 构建 config
        m_2 config = new m_2();
        config.a = appId;
        config.b = appName;
        config.d = privacyConfig;
        config.e = helper;
        config.c = extraData;

        wq.yn(this);
        extraData.put("csj_c_i_ts", SystemClock.elapsedRealtime());
        // The config is stored in a static field, and the later checks and D_2.a.yn read it back
        // from there.
        E_2.a = config;

        m_2 currentConfig = E_2.a;
        if (currentConfig == null) {
            throw new IllegalArgumentException("TTAdConfig is null, please check.");
        }

        G_2.m(this);
        // Only when l_2.yn() is false is a nested map under "live_init" in extraData passed on.
        // Any non-map value is ignored.
        if (!l_2.yn()) {
            Map<String, Object> liveInitExtraInfo = currentConfig.c;
            if (liveInitExtraInfo != null) {
                Object liveInitInfoObj = liveInitExtraInfo.get("live_init");
                if (liveInitInfoObj instanceof Map) {
                    ja.instance().setLiveInitExtra((Map<String, Object>) liveInitInfoObj);
                }
            }
        }
        NoOpCallback initCallback = new NoOpCallback(4);

        if (E_2.a == null) {
            throw new IllegalArgumentException("TTAdConfig is null, please exec TTAdSdk.init before TTAdSdk.start.");
        }

        D_2.a.yn(G_2.g(), E_2.a, initCallback);
        publishSource = "com.heytap.market";
        // A null address is fetched once, and an empty result or an empty stored value triggers
        // one more fetch.
        if (MyApplication.publicIp == null) {
            MyApplication.publicIp = MyApplication.fetchPublicIp();
        }
        if (MyApplication.publicIp.isEmpty()) {
            MyApplication.publicIp = MyApplication.fetchPublicIp();
        }

        if (riskConfig != null && !riskConfig.isEmpty()) {
            // Escapes double quotes so the value can sit inside the quoted JSON string. For
            // example, a"b is sent as a\"b.
            riskConfig = riskConfig.replace("\"", "\\\"");
        }

        // The SDK has already been started at this point, so a missing client only skips the
        // report.
        if (ApiClient.instance.isClientMissing()) {
            return;
        }
        // 构建 JSON 字符串
        StringBuilder jsonBuilder = new StringBuilder();
        // idKey and idValue are added as one extra key/value pair. "vpn" is written as a bare
        // number, while "area" holds examine as a quoted string.
        jsonBuilder.append("{\"appName\":\"").append(MyApplication.appPackageName)
                .append("\",\"code\":\"20001\",\"deviceId\":\"").append(MyApplication.deviceId)
                .append("\",\"ip\":\"").append(MyApplication.publicIp)
                .append("\",\"vpn\":").append(risk)
                .append(",\"").append(idKey)
                .append("\":\"").append(idValue)
                .append("\",\"pushlishSource\":\"oppo\"")
                .append(",\"area\":\"").append(examine)
                .append("\",\"sdkOaid\":\"").append(riskConfig)
                .append("\",\"version\":\"").append(MyApplication.version)
                .append("\"}");

        RequestBody formBody = RequestBody.create(jsonBuilder.toString(), MyApplication.mediaType);

        // The response is handled by a SplashCallback bound to this activity.
        ApiClient.instance.post(
                formBody,
                MyApplication.reportUrl(),
                new SplashCallback(this)
        );
    }

    /**
     * The request body carries only the version and package name; oaid and imei go to the
     * StartupWorker that handles the response.
     */
    public final void requestConfig(String oaid, String imei) {
        if (!ApiClient.instance.isClientMissing()) {
            StringBuilder jsonBuilder = new StringBuilder();
            jsonBuilder.append("{\"code\":\"20001\",\"version\":\"").append(MyApplication.version)
                    .append("\",\"pushlishSource\":\"oppo\",\"appName\":\"").append(MyApplication.appPackageName)
                    .append("\"}");

            RequestBody formBody = RequestBody.create(jsonBuilder.toString(), MyApplication.mediaType);

            ApiClient.instance.post(
                    formBody,
                    MyApplication.configUrl(),
                    new StartupWorker(this, oaid, imei)
            );
            return;
        }
        // With no client, one is created and set up, and the method calls itself again to post
        // through it.
        ApiClient.instance = new ApiClient();
        ApiClient.instance.initClient();

        requestConfig(oaid, imei);
    }

    public final void waitForSdk() {
        // Once the SDK is ready, removing timeoutTask stops the 10-second timeout from initSplash
        // from firing.
        if (D_2.a.yn()) {
            mainHandler.removeCallbacks(timeoutTask);
            loadSplashAd();
        } else {
            // Until the SDK is ready, another check is scheduled on mainHandler every 500 ms.
            mainHandler.postDelayed(new StartupTask(this, 1), 500);
        }
    }

    public final void loadSplashAd() {
        s_2 loadType = s_2.UNKNOWN;
        String mAdId = c.b;
        // Converts pixels to density-independent units. For example, 1080 px at density 3.0 gives
        // 360, and 2340 px gives 780.
        float width = getApplicationContext().getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density;
        float height = getApplicationContext().getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density;

        HashMap<String, Object> map = new HashMap<>();
        map.put("show_adn_load_error_detail", Boolean.TRUE);

        g_2 extra = new g_2();
        extra.b = 0.0F;
        extra.c = map;
        extra.a = "";
        extra.d = 80.0F;
        extra.e = 80.0F;

        b adSlot = new b();
        adSlot.a = mAdId;
        adSlot.f = 1;
        adSlot.g = true;
        adSlot.h = false;
        adSlot.b = 640;
        adSlot.c = 320;
        adSlot.d = width;
        adSlot.e = height;
        adSlot.i = null;
        adSlot.j = "defaultUser";
        adSlot.k = 2;
        adSlot.m = true;
        adSlot.n = null;
        adSlot.o = 0;
        adSlot.p = null;
        adSlot.r = null;
        adSlot.s = null;
        adSlot.l = 0;
        adSlot.q = null;
        adSlot.t = null;
        adSlot.u = loadType;
        adSlot.x = null;
        adSlot.w = 0;
        adSlot.v = extra;

        // The slot is kept in a field as well as passed to the load call.
        splashSlot = adSlot;

        B_2 adNative = D_2.a.dh().createAdNative(this);

        // The callback passed to the load call is a different instance from the one stored in
        // splashListener.
        SplashCallback splashCallback = new SplashCallback(this);
        splashListener = new SplashCallback(this);

        // 开屏接口
        adNative.loadSplashAd(splashSlot, splashCallback, 5000);
    }

    public final void initSplash() {
        // adState 2 means no ad is loaded here at all.
        if (MyApplication.adState == 2) {
            return;
        }
        if (D_2.a.yn()) {
            loadSplashAd();
        } else {
            // The timeout is posted before polling starts, so waitForSdk can cancel it as soon as
            // the SDK reports ready.
            timeoutTask = new StartupTask(this, 0);
            mainHandler.postDelayed(timeoutTask, 10000);
            waitForSdk();
        }
    }

    public final void goToMain() {
        // Stops the progress animation before leaving.
        progressController.stop();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash screen, so Back from MainActivity does not return to it.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Makes sure the shared dialog belongs to this activity. A dialog that was just created is
        // not showing, so only an existing one for this activity gets dismissed below.
        if (LoadingDialog.instance == null || LoadingDialog.activity != this) {
            LoadingDialog.instance = new LoadingDialog(this);
            LoadingDialog.activity = this;
        }
        if (LoadingDialog.instance.isShowing()) {
            if (LoadingDialog.instance == null || LoadingDialog.activity != this) {
                LoadingDialog.instance = new LoadingDialog(this);
                LoadingDialog.activity = this;
            }
            LoadingDialog.instance.dismiss();
        }

        // handler is null when the user has not agreed, since only consent (stored or given in the
        // dialog) creates it.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Stops the SDK polling and the ad messages, so no ad load starts after destroy.
        mainHandler.removeCallbacksAndMessages(null);
        // The progress animation is stopped here only when a mediation manager exists.
        if (adManager != null && adManager.getMediationManager() != null) {
            adManager.getMediationManager().destroy();
            progressController.stop();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Results for any other request code are ignored.
        if (requestCode == 10086) {
            boolean hasAllGranted = true;

            //遍历每一个授权结果
            for (int grantResult : grantResults) {
                // A single denied permission is enough to mark the result as not fully granted, so
                // the loop stops there.
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }

            // 无论是否全部授权都继续
            if (hasAllGranted) {
                initSplash();
            } else {
                initSplash();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // With adState 0, a new instance of this activity is started and this one finishes, so
        // startup runs again from onCreate. With any other state the current screen stays.
        if (MyApplication.adState == 0) {
            startActivity(new Intent(this, WelcomeLogoActivity.class));
            finish();
        }
    }
}
