package app.toast;

import android.view.View;

import com.ralbenix.qyxyxxmfc.manage.MyApplication;
import com.ralbenix.qyxyxxmfc.manage.ServerSettings;

import org.json.JSONObject;

import app.ads.AdCallbackHandler;
import app.launch.ProgressController;
import app.startup.StartupWorker;
import network.ApiClient;
import okhttp3.RequestBody;

/**
 * Small tasks by kind: 4 makes a view clickable again, 5 is one tick of the start-up progress,
 * 6 follows the mode report (nothing to do), 7 sends the report made after both documents were read.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((View) target).setClickable(true);
                return;
            case 5: {
                ProgressController timer = (ProgressController) target;
                if (!timer.running || timer.paused || timer.finished) return;
                // One tick per tenth of the duration; the last one stops the timer.
                timer.progress = Math.min(100, timer.progress + 100 / timer.tickCount);
                timer.activity.progressBar.setProgress(timer.progress);
                if (timer.progress >= 100) timer.stop();
                else timer.handler.postDelayed(this, timer.durationMs / timer.tickCount);
                return;
            }
            case 7: {
                StartupWorker worker = (StartupWorker) target;
                JSONObject body = new JSONObject();
                try {
                    body.put("appName", MyApplication.appPackageName).put("code", "20001").put("deviceId", MyApplication.deviceId)
                            .put("oaid", worker.payload).put("imei", worker.extra);
                } catch (Exception ignored) {
                }
                ApiClient.instance.post(RequestBody.create(body.toString(), MyApplication.mediaType),
                        ServerSettings.baseUrl() + "/agreement", new AdCallbackHandler(this, 7));
                return;
            }
            default:
        }
    }
}
