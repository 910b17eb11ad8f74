/*
 * Reports a failed enterprise query to a QueryCallback as one error string, and also serves as a
 * cancel listener that passes its three fields to FragmentTransitionCancel.a.
 */
package app.enterprise;

import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionCancel;
import androidx.transition.Transition;

import network.Task;
import okhttp3.Response;

public final class CallbackTask implements Task, CancellationSignal.OnCancelListener {

    /**
     * Chooses the execute branch: 0 formats an HTTP failure, and any other value formats a plain
     * message pair.
     */
    public final int kind;
    public final Object target;
    public final Object detail;
    public final Object message;

    public CallbackTask(int kind, Object target, Object detail, Object message) {
        this.kind = kind;
        this.target = target;
        this.detail = detail;
        this.message = message;
    }

    /**
     * Always sets kind 1, so execute takes the default branch; message "timeout" with detail
     * "read" gives "timeout: read".
     */
    public CallbackTask(QueryCallback callback, String message, String detail) {
        super();
        this.kind = 1;
        this.target = callback;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0:
                // detail holds the HTTP response, message the response body
                ((QueryCallback) this.target).onError("http " + ((Response) this.detail).code() + ": " + this.message);
                return;
            default:
                ((QueryCallback) this.target).onError("" + (String) this.message + ": " + (String) this.detail);
                return;
        }
    }

    /**
     * Casts the fields to Runnable, Transition and Runnable, so it needs an instance made with the
     * four-argument constructor holding those types.
     */
    @Override
    public void onCancel() {
        FragmentTransitionCancel.a((Runnable) this.target, (Transition) this.detail, (Runnable) this.message);
    }
}
