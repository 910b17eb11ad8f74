/*
 * Holds one OkHttp client for asynchronous POSTs and queues Task work on the main thread.
 * initClient must run before post, which uses client without a null check.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The app's shared HTTP client. */
public final class ApiClient {
    public static ApiClient instance;
    public OkHttpClient client;

    public boolean isClientMissing() {
        return client == null;
    }

    public void initClient() {
        // Connect and read timeouts are 10 seconds each.
        client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    }

    public void post(RequestBody body, String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }

    public static void dispatch(Task task) {
        // execute runs later on the main thread, never inline in the caller.
        new Handler(Looper.getMainLooper()).post(task::execute);
    }
}
