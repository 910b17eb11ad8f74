/*
 * Listens for the backup splash ad that MessageHandler kind 0 requests on message 4. holder.target
 * is the WelcomeLogoActivity. A loaded ad is stored there and shown through message 2, showing it
 * sets backupAdShown, a low eCPM sets the global adState to 2, and closing it opens the main
 * activity.
 */
package app.launch;

import com.byazt.ld.dh;
import com.ralbenix.qyxyxxmfc.manage.MyApplication;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

import ads.bidding.AdBase;
import app.support.AdCallback;
import app.support.SplashAdCallback;

public final class SplashAdListener implements SplashAdCallback, AdCallback {
    public final MessageHandler holder;

    public SplashAdListener(MessageHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(dh splashAd) {
        WelcomeLogoActivity welcomeActivity = (WelcomeLogoActivity) this.holder.target;
        welcomeActivity.backupAdManager = splashAd;
        // Later events for this ad are handed to backupAdListener, a separate SplashAdListener
        // with the same holder.
        splashAd.setSplashAdListener(welcomeActivity.backupAdListener);
        // Message 2 puts backupAdManager's splash view into frameLayout and pauses the startup
        // timer.
        welcomeActivity.mainHandler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void onAdShown() {
        ((WelcomeLogoActivity) this.holder.target).backupAdShown = true;
    }

    @Override
    public void onAdEcpm(dh splashAd) {
        String ecpmValue;
        AdBase showEcpm = splashAd.getMediationManager().getShowEcpm();
        com.bumptech.glide.c.e(showEcpm, "3");
        if(showEcpm.getEcpm() == null) {
            ecpmValue = "0.00";
        }
        else {
            String ecpm = showEcpm.getEcpm();
            if(ecpm.isEmpty() || ecpm.equals("null")) {
                ecpmValue = "0.00";
            }
            else {
                ecpmValue = ecpm;
            }
        }

        // Null, empty and "null" become 0.0 here, so with a positive minEcpm an unknown
        // eCPM also sets adState to 2.
        if(Double.parseDouble(ecpmValue) < MyApplication.minEcpm && MyApplication.minEcpm > 0) {
            // For example, minEcpm 5.0 with ecpm "3.20" gives 3.20 < 5.0, so adState becomes 2.
            // With minEcpm 0 nothing changes.
            MyApplication.adState = 2;
        }

    }

    @Override
    public void onAdClosed() {
        ((WelcomeLogoActivity) this.holder.target).goToMain();
    }
}
