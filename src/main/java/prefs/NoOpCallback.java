package prefs;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Callback whose answer is not needed: kind 6 for reason reports, kind 4 for the ad SDK's start. */
public final class NoOpCallback implements Callback {
    public NoOpCallback(int kind) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
