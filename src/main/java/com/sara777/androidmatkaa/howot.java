/*
 * Shows the game rules in a WebView. The rules are fetched from the backend's "content" endpoint
 * on create, with a progress dialog shown while the request runs. The response and error listeners
 * are both given this activity. The lock notice uses DialogActionListener code 8.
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

import app.callbacks.GameRulesErrorListener;
import app.callbacks.GameRulesResponseListener;
import app.callbacks.ListenerAdapter;
import app.ui.AppConfig;
import app.ui.DialogActionListener;
import app.ui.GameRulesRequest;
import app.ui.ProgressDialogHelper;

/**
 * How to play: the backend's game rules shown as HTML.
 */
public class howot extends LockedScreen {
    public static int count;
    public WebView webView;
    public ProgressDialogHelper progressDialog;
    // LockScreen returns here; a passed lock loads the rules again.
    public ActivityResultLauncher<Intent> lockLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerAdapter(16, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howot);
        webView = findViewById(R.id.webview);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        refresh();
    }

    public void refresh() {
        // A new helper is made on every refresh and stored on the public field, replacing the
        // earlier one.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // A new Volley request queue is built on each call; GameRulesResponseListener and
        // GameRulesErrorListener each receive this activity.
        Volley.newRequestQueue(this).add(new GameRulesRequest(this, AppConfig.baseUrl + "content",
                new GameRulesResponseListener(this), new GameRulesErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Each lock notice dialog gets a DialogActionListener with code 8, bound to that dialog.
        return d -> new DialogActionListener(this, d, 8);
    }
}
