/*
 * Mirrors the current page's title into WebActivity's title view whenever the WebView finishes
 * loading a page.
 */
package app.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbenix.qyxyxxmfc.WebActivity;

public final class TitleWebViewClient extends WebViewClient {
    public final WebActivity activity;

    public TitleWebViewClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        String title = webView.getTitle();
        // Each finished load overwrites the title left by the previous page.
        this.activity.titleView.setText(title);
    }
}
