/*
 * Opens the page named by the "href" extra inside an embedded WebView with JavaScript turned on.
 * The lock screen's result is ignored, so the loaded page stays as it was.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.function.Function;

import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;

/**
 * Shows a chart page (the "href" extra) in a web view.
 */
public class charts extends LockedScreen {
    public WebView webView;
    // Back from the lock screen the chart stays as it was.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charts);
        webView = findViewById(R.id.webview);
        // JavaScript is off by default in a WebView, so chart pages that need scripts would not
        // run without this.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        String href = getIntent().getStringExtra("href");
        // Without an href nothing is loaded and the view stays blank.
        if (href != null) {
            webView.loadUrl(href);
        }
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new DialogActionListener2(this, 5, d);
    }
}
