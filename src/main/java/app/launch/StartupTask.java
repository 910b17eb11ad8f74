/*
 * Runnable in which kind picks one startup step for the welcome activity. The default kind runs
 * setup: it registers the crash callback, creates the shared ApiClient, registers device ids, sets
 * up the toast helper, records the build fingerprint and app version, and then starts
 * deviceIdThread. Kind 4 requests the OAID through an AdCallbackHandler, and kind 1 calls
 * waitForSdk. Kind 0 splits into kind 2, which sets adState to 2 and opens the main activity on
 * the handler, and kind 3, which reports a reason on a new thread.
 */
package app.launch;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ralbenix.qyxyxxmfc.manage.MyApplication;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import app.ads.AdCallbackHandler;
import app.toast.ActivityTracker;
import app.toast.LifecycleHelper;
import app.toast.Toaster;
import device.DeviceIds;
import network.ApiClient;
import app.toast.TypedHelper;

public final class StartupTask implements Runnable {
    /**
     * Values 0 to 4 select a case. Any other value runs the default setup.
     */
    public final int kind;
    public final WelcomeLogoActivity activity;

    public StartupTask(WelcomeLogoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    WelcomeLogoActivity welcomeActivity = this.activity;
                    // Case 2 updates the progress bar and opens the main activity, so it goes
                    // through handler. Case 3 only reports and runs on a plain thread.
                    welcomeActivity.handler.post(new StartupTask(welcomeActivity, 2));
                    new Thread(new StartupTask(welcomeActivity, 3)).start();
                    return;
                }
            case 1:
                {
                    this.activity.waitForSdk();
                    return;
                }
            case 2:
                {
                    // adState 2 makes ProgressController.updateProgress open the main activity
                    // instead of restarting, and SplashCallback skips its mode checks.
                    MyApplication.adState = 2;
                    WelcomeLogoActivity welcomeActivity = this.activity;
                    // The bar is set straight to 100 before the main activity opens.
                    welcomeActivity.progressBar.setProgress(100);
                    welcomeActivity.goToMain();
                    return;
                }
            case 3:
                {
                    this.activity.getClass();
                    WelcomeLogoActivity.reportReason("\u7a7f\u5c71\u7532\u521d\u59cb\u5316\u8d85\u65f6");
                    return;
                }
            case 4:
                {
                    // AdCallbackHandler kind 5 receives the OAID result, built with this task as
                    // its first argument.
                    AdCallbackHandler handler = new AdCallbackHandler(this, 5);
                    UMConfigure.getOaid(this.activity, handler);
                    return;
                }
            default:
                {
                    UMCrash.enableKillProcessAfterCrash(false);
                    UMCrash.registerUMCrashCallback(new CrashCallback());
                    ApiClient client = new ApiClient();
                    // The client is stored in the static ApiClient.instance for shared use and
                    // then initialized.
                    ApiClient.instance = client;
                    client.initClient();
                    MyApplication application = MyApplication.instance;

                    // One-time initialization guarded by double-checked locking
                    if(!DeviceIds.initialized && application != null) {
                        synchronized (DeviceIds.class) {
                            if(!DeviceIds.initialized) {
                                DeviceIds.register(application);
                                // The flag is set only after register returns, so if register
                                // throws, the flag stays false and a later run tries again.
                                DeviceIds.initialized = true;
                            }
                        }
                    }

                    MyApplication currentApp = MyApplication.instance;
                    TypedHelper provider = Toaster.defaultProvider;
                    // Toast setup runs when any of the three static fields is unset. An existing
                    // provider is kept; otherwise TypedHelper(1) is created.
                    if(Toaster.app == null || Toaster.defaultConfig == null || provider == null) {
                        Toaster.app = currentApp;
                        ActivityTracker tracker = ActivityTracker.getInstance();
                        tracker.getClass();
                        if(currentApp != null) {
                            // With no application instance, the lifecycle tracker is not
                            // registered.
                            currentApp.registerActivityLifecycleCallbacks(tracker);
                        }

                        LifecycleHelper helper = new LifecycleHelper();
                        Toaster.defaultConfig = helper;
                        helper.app = Toaster.app;
                        if(provider == null) {
                            provider = new TypedHelper(1);
                        }

                        Toaster.defaultProvider = provider;
                    }

                    MyApplication.buildFingerprint = Build.FINGERPRINT;
                    try {
                        PackageManager pm = this.activity.getPackageManager();
                        PackageInfo info = pm.getPackageInfo(this.activity.getPackageName(), 0);
                        // On NameNotFoundException appVersionName keeps its previous value, and
                        // the error reports in SplashCallback include it.
                        MyApplication.appVersionName = info.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // Thread.start throws IllegalThreadStateException on a second call, so this
                    // case must run only once per deviceIdThread.
                    this.activity.deviceIdThread.start();
                    return;
                }
        }
    }
}
