/*
 * Builds a bare in-app web viewer. The back icon goes to ClickAction kind 0, root window insets go
 * to MultiDispatch kind 0, and the WebView loads the URL string passed by the launching intent.
 */
package com.ralbenix.qyxyxxmfc;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.handlers.ClickAction;
import app.handlers.MultiDispatch;
import app.handlers.TitleWebViewClient;
import app.launch.BaseActivity;

/** Shows the page given in the "ScanResult" extra; the title bar takes the page's title. */
public class WebActivity extends BaseActivity {
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new ClickAction(this, 0));
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new MultiDispatch(0));
        WebView webView = findViewById(R.id.web_view);
        // The client is set before loadUrl, so the very first page load already goes through
        // TitleWebViewClient.
        webView.setWebViewClient(new TitleWebViewClient(this));
        webView.loadUrl(getIntent().getStringExtra("ScanResult"));
    }
}
