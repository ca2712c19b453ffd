/*
 * Fetches the notice content when the screen opens. A progress dialog is shown, then a request to
 * the "content" endpoint is queued. DispatchHandler built with 0 handles the answer, and
 * ListenerAdapter built with 0 handles failure. webView is the view the content goes into. The
 * back button only finishes the activity.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.function.Function;

import app.callbacks.ListenerAdapter;
import app.dispatch.DispatchHandler;
import app.ui.AppConfig;
import app.ui.BetConfirmListener;
import app.ui.NoticeRequest;
import app.ui.ProgressDialogHelper;

/**
 * The notice board: the backend's notice content shown as HTML.
 */
public class notice extends LockedScreen {
    public static int count;
    public WebView webView;
    public ProgressDialogHelper progressDialog;
    // Nothing on the notice changes with the lock, so the lock screen's answer needs no action.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice);
        webView = findViewById(R.id.webview);
        // Back finishes at once, even while the request may still be running.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // The success and error handlers get the same number 0 and this activity.
        Volley.newRequestQueue(this).add(new NoticeRequest(this, AppConfig.baseUrl + "content",
                new DispatchHandler(0, this), new ListenerAdapter(0, this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Gives LockedScreen a factory that builds the dialog's click listener, here
        // BetConfirmListener with 16.
        return d -> new BetConfirmListener(this, 16, d);
    }
}
