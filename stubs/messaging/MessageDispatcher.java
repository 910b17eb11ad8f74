// Stand-in for a library's handler-based message dispatcher (messaging.MessageDispatcher): dispatch, or hand
// to the delegate.
package messaging;

public class MessageDispatcher {
    public Delegate delegate;

    public void dispatch(MessageData data) {
        delegate.deliver(data);
    }

    public interface Delegate {
        void deliver(MessageData data);
    }
}
