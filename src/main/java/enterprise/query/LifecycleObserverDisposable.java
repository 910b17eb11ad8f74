package enterprise.query;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.mine.ResumeObserver;

/**
 * dispose removes the observer from the same owner it was added to. mode must match the observer's
 * type: 0 means LifecycleEventRouter, any other value means ResumeObserver.
 */
public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final int mode;
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner owner, LifecycleEventObserver observer, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0: {
                this.owner.getLifecycle().removeObserver((LifecycleEventRouter) this.observer);
                return;
            }
            default:
                (this.owner.getLifecycle()).removeObserver((ResumeObserver) this.observer);
                return;
        }
    }
}
