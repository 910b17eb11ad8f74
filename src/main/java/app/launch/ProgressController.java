/*
 * Timed progress state for the welcome screen, driven by Runnables posted to a main-looper
 * Handler. start resets the state and posts the first tick, and pause cancels the pending tick.
 * stop marks the run finished and posts a final ProgressTask carrying the progress reached.
 * updateProgress publishes a value to the activity's progress bar through message 0, then either
 * restarts the timer or opens the main activity.
 */
package app.launch;

import android.os.Handler;
import android.os.Looper;

import com.ralbenix.qyxyxxmfc.manage.MyApplication;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

import app.toast.TaskRunnable;

public final class ProgressController {
    public final WelcomeLogoActivity activity;
    public int progress;
    public boolean running;
    public boolean paused;
    public boolean finished;
    public final Handler handler;
    public TaskRunnable pendingTask;
    /**
     * Run length in milliseconds. It is 3000 until start sets another value, and updateProgress
     * reuses it when restarting.
     */
    public int durationMs;
    public final int tickCount;
    public long startTime;

    public ProgressController(WelcomeLogoActivity activity) {
        this.activity = activity;
        this.progress = 0;
        this.running = false;
        this.paused = false;
        this.finished = false;
        // The Handler is bound to the main looper, so ticks and the final ProgressTask run on the
        // UI thread whichever thread calls start or stop.
        this.handler = new Handler(Looper.getMainLooper());
        this.tickCount = 10;
        this.startTime = 0;
        this.durationMs = 3000;
    }

    /**
     * This acts on activity.progressController, not necessarily this instance. Without adState 2 or a
     * started ad, progress restarts 50 ms later. Otherwise the main activity opens.
     */
    public final void updateProgress(int value) {
        if (activity.isFinishing()) return;
        activity.progressValue = value;
        activity.mainHandler.obtainMessage(0).sendToTarget();
        if(MyApplication.adState != 2 && !activity.backupAdShown) {
            ProgressController timer = this.activity.progressController;
            int duration = timer.durationMs;
            // stop clears running and immediately posts its own final ProgressTask, so that task
            // runs before the restart task posted 50 ms later here.
            timer.stop();
            timer.handler.postDelayed(new ProgressTask(timer, duration, 1), 50L);
        }
        else {
            this.activity.goToMain();
        }

    }

    public final void pause() {
        // Only a run that is active, not paused and not finished can pause. A second call, or a
        // call after stop, does nothing.
        if(this.running && !this.paused && !this.finished) {
            this.paused = true;
            if(this.handler != null && this.pendingTask != null) {
                this.handler.removeCallbacks(this.pendingTask);
            }

            int currentProgress = this.progress;
            try {
                System.out.println("Progress paused: " + currentProgress);
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void start(int durationMs) {
        // Restarting a running timer stops it first, which also posts stop's final ProgressTask.
        if(this.running) {
            this.stop();
        }

        this.durationMs = durationMs;
        this.progress = 0;
        this.running = true;
        this.paused = false;
        this.finished = false;
        this.startTime = System.currentTimeMillis();
        if(this.pendingTask != null) {
            this.handler.removeCallbacks(this.pendingTask);
        }

        // TaskRunnable kind 5 is the tick. Keeping it in pendingTask lets pause and stop cancel
        // it.
        this.pendingTask = new TaskRunnable(this, 5);
        this.handler.post(this.pendingTask);
    }

    public final void stop() {
        // stop returns early when the run is already finished or was never started, so its final
        // task is posted at most once per run.
        if(this.finished || !this.running) {
            return;
        }

        this.finished = true;
        this.running = false;
        this.paused = false;
        if(this.handler != null && this.pendingTask != null) {
            this.handler.removeCallbacks(this.pendingTask);
            this.pendingTask = null;
        }

        // The final task is posted rather than run directly, so it executes on the main looper.
        this.handler.post(new ProgressTask(this, this.progress, 0));
    }
}
