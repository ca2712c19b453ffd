/*
 * Lists the starline market groups. refresh shows a progress dialog and sends one request to the
 * starline_markets endpoint. Its response and error listeners both receive this activity, and
 * through it recyclerView and progressDialog. The lock-screen launcher's callback and the lock
 * popup listener also take this activity.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.function.Function;

import app.callbacks.ListenerAdapter;
import app.ui.AppConfig;
import app.ui.DialogActionListener2;
import app.ui.MarketsResponseListener;
import app.ui.ProgressDialogHelper;
import app.ui.StarlineErrorListener;
import app.ui.StarlineMarketsRequest;

/**
 * The starline market groups; a tap opens the group's timings (starline_timings).
 */
public class starline_markets extends LockedScreen {
    public static int count;
    public RecyclerView recyclerView;
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerAdapter(22, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starline_markets);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        refresh();
    }

    // Loads the market groups; also run when the lock screen was passed.
    public void refresh() {
        // Each call replaces progressDialog with a new helper. The listeners, reading the field
        // through this activity, therefore find the helper shown for the latest request.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new StarlineMarketsRequest(this, AppConfig.baseUrl + "starline_markets",
                new MarketsResponseListener(this), new StarlineErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The listener is built around the lock dialog it is handed, with the fixed index 12.
        return d -> new DialogActionListener2(this, 12, d);
    }
}
