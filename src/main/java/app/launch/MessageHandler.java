/*
 * Handler.Callback in which kind picks one of four message routines for a target object. Kind 0
 * drives the welcome activity's splash screen: it updates the progress bar, places the main or
 * backup splash ad view into frameLayout, clears that container, and loads a backup splash ad.
 * Kind 1 steps a guide banner, kind 2 reacts only to what 0 for an ad-callback handler, and every
 * other kind forwards MessageData payloads to a MessageDispatcher. The boolean returned tells
 * Handler whether its own handleMessage should still run.
 */
package app.launch;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import B0.B_2;
import B0.D_2;
import B0.b;
import B0.s_2;
import F0.g_2;

import com.byazt.ld.dh;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleGuideBanner;

import java.util.HashMap;

import app.ads.AdCallbackHandler;
import banner.BannerHost;
import messaging.MessageData;
import messaging.MessageDispatcher;

public final class MessageHandler implements Handler.Callback {
    /**
     * Chooses the routine in handleMessage. Values other than 0, 1 and 2 go to the dispatcher
     * branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: WelcomeLogoActivity for 0, SimpleGuideBanner for 1,
     * AdCallbackHandler for 2, and MessageDispatcher otherwise.
     */
    public final Object target;

    public MessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (kind) {
            case 0:
                {
                    // For kind 0, what 0 shows progress, 1 shows adManager's view, 2 shows
                    // backupAdManager's view, 3 clears the container and 4 loads a second ad.
                    // Other values do nothing.
                    int what = msg.what;
                    WelcomeLogoActivity welcomeActivity = (WelcomeLogoActivity) target;
                    if(what != 0) {
                        if(what != 1) {
                            if(what == 2) {
                                try {
                                    // SplashAdListener.onAdLoaded sets backupAdManager before it
                                    // sends message 2. If backupAdManager is still null, this call
                                    // throws and the catch rethrows the error.
                                    View adView = welcomeActivity.backupAdManager.getSplashView();
                                    // The container is cleared before the null check, so a null
                                    // view leaves frameLayout empty.
                                    welcomeActivity.frameLayout.removeAllViews();
                                    // Without a view there is nothing to show, so the start-up
                                    // timer keeps running.
                                    if(adView != null) {
                                        // A View can have only one parent, and addView throws
                                        // IllegalStateException for a child that is still attached
                                        // elsewhere. The view is therefore detached from any
                                        // earlier parent first.
                                        ViewParent parent = adView.getParent();
                                        if(parent instanceof ViewGroup) {
                                            ((ViewGroup) parent).removeView(adView);
                                        }
                                        welcomeActivity.frameLayout.addView(adView);
                                        // Pausing stops the progress timer from advancing while
                                        // the backup ad is on screen.
                                        welcomeActivity.progressController.pause();
                                    }
                                }
                                catch(Exception e) {
                                    // Failures are rethrown unchecked, so they propagate out of
                                    // the main-thread Handler instead of only being logged as in
                                    // messages 0 and 1.
                                    throw new RuntimeException(e);
                                }
                            }
                            else if(what == 3) {
                                try {
                                    dh adManager = welcomeActivity.adManager;
                                    // The container is cleared only when adManager is set.
                                    // Otherwise message 3 changes nothing.
                                    if(adManager != null) {
                                        View adView = adManager.getSplashView();
                                        if(adView != null) {
                                            ViewParent parent = adView.getParent();
                                            if(parent instanceof ViewGroup) {
                                                ((ViewGroup) parent).removeView(adView);
                                            }
                                        }

                                        welcomeActivity.frameLayout.removeAllViews();
                                    }
                                }
                                catch(Exception ex) {
                                    throw new RuntimeException(ex);
                                }

                            }
                            else if(what == 4) {
                                s_2 sourceType = s_2.UNKNOWN;
                                String codeId = com.bumptech.glide.c.b;
                                // Width and height come from the application context's display
                                // metrics, so they are the full display in pixels, for example
                                // 1080 by 2340.
                                int imageWidth = welcomeActivity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                                int imageHeight = welcomeActivity.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
                                HashMap extraMap = new HashMap();
                                extraMap.put("show_adn_load_error_detail", Boolean.TRUE);

                                g_2 extras = new g_2();
                                extras.b = 0.0F;
                                extras.c = extraMap;
                                extras.a = "";
                                extras.d = 80.0F;
                                extras.e = 80.0F;

                                // The slot request is filled field by field. Only codeId and the
                                // screen size depend on run-time values; every other field is a
                                // literal.
                                b config = new b();
                                config.a = codeId;
                                config.f = 1;
                                config.g = true;
                                config.h = false;
                                config.b = imageWidth;
                                config.c = imageHeight;
                                config.d = 0.0F;
                                config.e = 0.0F;
                                config.i = null;
                                config.j = "defaultUser";
                                config.k = 2;
                                config.m = true;
                                config.n = null;
                                config.o = 0;
                                config.p = null;
                                config.r = null;
                                config.s = null;
                                config.l = 0;
                                config.q = null;
                                config.t = null;
                                config.u = sourceType;
                                config.x = null;
                                config.w = 0;
                                config.v = extras;

                                // The slot is stored on the activity, and this same object is
                                // passed to loadSplashAd just below.
                                welcomeActivity.backupSlot = config;
                                B_2 adNative = D_2.a.dh().createAdNative(welcomeActivity);
                                // This listener receives the load callbacks. The second one is
                                // kept as backupAdListener and attached to the ad in onAdLoaded.
                                SplashAdListener listener = new SplashAdListener(this);
                                welcomeActivity.backupAdListener = new SplashAdListener(this);
                                // Load results arrive through listener. Its onAdLoaded stores the
                                // ad as backupAdManager and sends message 2.
                                adNative.loadSplashAd(welcomeActivity.backupSlot, listener, 3500);
                                // If an earlier request already produced a backup ad, its view is
                                // shown at once instead of waiting for this load to finish.
                                if(welcomeActivity.backupAdManager != null) {
                                    welcomeActivity.mainHandler.obtainMessage(2).sendToTarget();
                                }
                            }
                        }
                        else {
                            try {
                                // adManager is set by SplashCallback.onAdLoaded, which sends
                                // message 1 300 ms later. If adManager is null this call throws,
                                // and the catch only logs the error.
                                View adView = welcomeActivity.adManager.getSplashView();
                                if(adView != null) {
                                    ViewParent parent = adView.getParent();
                                    if(parent instanceof ViewGroup) {
                                        ((ViewGroup) parent).removeView(adView);
                                    }
                                }

                                welcomeActivity.frameLayout.removeAllViews();
                                // addView rejects a null child by throwing, and the container has
                                // already been cleared by then. A missing view therefore leaves
                                // frameLayout empty and the error logged.
                                welcomeActivity.frameLayout.addView(adView);
                            }
                            catch(Exception ex2) {
                                ex2.printStackTrace();
                            }

                        }
                    }
                    else {
                        try {
                            // progressValue holds the value set by ProgressController.updateProgress
                            // before it sends message 0.
                            welcomeActivity.progressBar.setProgress(welcomeActivity.progressValue);
                        }
                        catch(Exception ex2) {
                            ex2.printStackTrace();
                        }

                    }

                    // Returning false makes Handler also run its own handleMessage for every
                    // kind-0 message.
                    return false;
                }
            case 1:
                {
                    BannerHost banner = (SimpleGuideBanner) target;
                    if(banner.isAutoPlay()) {
                        // The banner steps only when auto play is on. It always jumps to page
                        // index 1, not to the page after the current one.
                        banner.viewPager.setCurrentItem(1);
                    }

                    // Returning true tells Handler the message is consumed.
                    return true;
                }
            case 2:
                {
                    if(msg.what != 0) {
                        // Only what 0 is handled here. Other values are left to Handler's own
                        // handleMessage.
                        return false;
                    }

                    AdCallbackHandler callbackHandler = (AdCallbackHandler) target;
                    // Any non-null payload is rejected; a null payload fails inside the lock
                    if(msg.obj != null) {
                        throw new ClassCastException();
                    }
                    synchronized (callbackHandler.target) {
                        throw null;
                    }
                }
            default:
                {
                    int what = msg.what;
                    MessageDispatcher dispatcher = (MessageDispatcher) target;
                    boolean handled = true;
                    // What 1 goes to dispatch and counts as handled.
                    if(what == 1) {
                        dispatcher.dispatch((MessageData) msg.obj);
                    }
                    else {
                        // What 2 goes straight to the dispatcher's delegate but still returns
                        // false, as does every other value.
                        if(what == 2) {
                            // msg.obj must be a MessageData or null, or the cast throws
                            // ClassCastException.
                            MessageData data = (MessageData) msg.obj;
                            dispatcher.delegate.deliver(data);
                        }
                        handled = false;
                    }

                    return handled;
                }
        }
    }
}
