/*
 * Delivers a parsed response or its failure to a QueryCallback, choosing onResult or onError by
 * kind and turning exceptions into message text.
 */
package app.enterprise;

import network.Task;

import java.io.IOException;

public final class ResultDispatcher implements Task {

    /**
     * 0 means result is a QueryResult, 1 means a parse exception, and any other value means a
     * network IOException.
     */
    public final int kind;
    public final QueryCallback listener;
    public final Object result;

    public ResultDispatcher(QueryCallback callback, Object result, int kind) {
        this.kind = kind;
        this.listener = callback;
        this.result = result;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                this.listener.onResult((QueryResult) this.result);
                return;
            case 1:
                this.listener.onError("parse error: " + ((Exception) this.result).getMessage());
                return;
            // A null result yields "network error" instead of an exception message.
            default:
                {
                    QueryCallback callback = this.listener;
                    Throwable error = (IOException) this.result;
                    callback.onError(error == null ? "network error" : error.getMessage());
                    return;
                }
        }
    }
}
