/*
 * Runnable that calls into a ProgressController. Mode 0 passes argument to updateProgress, prints
 * any exception and then clears finished; any other mode calls start(argument).
 */
package app.launch;

public final class ProgressTask implements Runnable {

    public final int mode;
    public final ProgressController target;
    public final int argument;

    public ProgressTask(ProgressController target, int argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                int progress = this.argument;
                ProgressController target = this.target;
                // getClass throws NullPointerException here if target is null, before the try
                // block could catch it.
                target.getClass();
                try {
                    target.updateProgress(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finished is cleared even when updateProgress threw.
                target.finished = false;
                return;
            default:
                this.target.start(this.argument);
                return;
        }
    }
}
