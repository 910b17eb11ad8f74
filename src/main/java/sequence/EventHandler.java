/*
 * Abstract base whose handle method receives an event together with a Kotlin coroutine
 * Continuation.
 */
package sequence;

import kotlin.coroutines.Continuation;

public abstract class EventHandler {
    public abstract void handle(Object event, Continuation callback);
}
