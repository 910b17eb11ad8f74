/*
 * Runnable that shows a non-cancelable device-information alert on the activity reached through
 * owner.target, then pauses that activity's startup progress timer. The alert's only button is
 * wired to DialogClickHandler kind 0, which finishes that activity.
 */
package app.launch;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdCallbackHandler;

public final class DeviceInfoErrorDialog implements Runnable {
    public final AdCallbackHandler owner;

    public DeviceInfoErrorDialog(AdCallbackHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // owner.target must hold a StartupTask, or this cast throws ClassCastException.
        StartupTask entry = (StartupTask) this.owner.target;
        new AlertDialog.Builder(entry.activity)
                .setTitle("\u8bbe\u5907\u4fe1\u606f\u5f02\u5e38")
                .setMessage("\u8bbe\u5907\u4fe1\u606f\u9519\u8bef\u6216\u88ab\u5c4f\u853d\uff0c\u65e0\u6cd5\u63d0\u4f9b\u5b8c\u6574\u670d\u52a1\uff0c\u8bf7\u5148\u5f00\u542f\u76f8\u5173\u6743\u9650")
                .setPositiveButton("\u786e\u5b9a",
                        new DialogClickHandler(0, this))
                .setCancelable(false).create().show();
        // pause removes the pending progress tick, so the timer stops advancing while the alert
        // waits. It has an effect only while the timer is running and is neither paused nor
        // finished.
        entry.activity.progressController.pause();
    }
}
