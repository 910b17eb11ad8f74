package network;

/** Work that ApiClient.dispatch runs on the main thread. */
public interface Task {
    void execute();
}
