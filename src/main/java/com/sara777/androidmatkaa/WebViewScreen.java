package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lion47.R;

import app.ui.WebViewDownloadListener;

/**
 * The payment page at the url extra. The page ends by going to https://success.com/ or
 * https://failed.com/, which WebViewDownloadListener turns into the transaction result screen;
 * data: downloads go to the image download page.
 */
public class WebViewScreen extends LockedScreen {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_screen);
        webView = findViewById(R.id.webview);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebViewDownloadListener downloadListener = new WebViewDownloadListener(this);
        // JavaScript and DOM storage are turned on for the payment page loaded below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setDownloadListener(downloadListener);
        // The result addresses are navigations, not downloads: they are handed to the same checks.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The comparison is exact, trailing slash included. Any other address, a result
                // address with a query string among them, loads in the WebView because false is
                // returned.
                if (url.equals("https://failed.com/") || url.equals("https://success.com/")) {
                    // Only the url is passed; the other download arguments are null and 0.
                    downloadListener.onDownloadStart(url, null, null, null, 0);
                    return true;
                }
                return false;
            }
        });
        // The page comes from the "url" extra.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
