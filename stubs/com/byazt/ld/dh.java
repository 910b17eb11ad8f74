// Stand-in for the ad SDK's (Pangle/CSJ) CSJSplashAd, obfuscated as com.byazt.ld.dh: a plain placeholder view that
// reports itself shown once it is on screen and closed three seconds later. getMediationManager() stands for
// MediationSplashManager (destroy, getShowEcpm); no eCPM is known here.
package com.byazt.ld;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ads.bidding.AdBase;
import app.support.AdCallback;

public final class dh {
    private final View view;
    private AdCallback listener;
    private boolean shown;

    public dh(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown || listener == null) return;
                shown = true;
                AdCallback l = listener;
                l.onAdShown();
                new Handler(Looper.getMainLooper()).postDelayed(l::onAdClosed, 3000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(AdCallback listener) {
        this.listener = listener;
    }

    public Manager getMediationManager() {
        return Manager.INSTANCE;
    }

    public static final class Manager {
        static final Manager INSTANCE = new Manager();

        public void destroy() {
        }

        public AdBase getShowEcpm() {
            return null;
        }
    }
}
