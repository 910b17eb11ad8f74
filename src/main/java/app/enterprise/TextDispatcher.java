/*
 * Forwards a text message to a QueryCallback as info when kind is 0 and as a warning otherwise.
 */
package app.enterprise;

import android.text.TextUtils;

import network.Task;


public final class TextDispatcher implements Task {

    public final int kind;
    public final QueryCallback listener;
    public final String text;

    public TextDispatcher(QueryCallback callback, String text, int kind) {
        this.kind = kind;
        this.listener = callback;
        this.text = text;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                // Null text becomes an empty string, so callbacks never receive null.
                this.listener.onInfo(TextUtils.isEmpty(this.text) ? "" : this.text);
                return;
            default:
                this.listener.onWarning(TextUtils.isEmpty(this.text) ? "" : this.text);
                return;
        }
    }
}
