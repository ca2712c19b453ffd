/*
 * Loads the help video list. onCreate finds the content text and the list, wires back, and calls
 * reload. reload shows a progress dialog and queues a VideosRequest to the content endpoint. A
 * single VideosListener instance receives both the response and the error.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.function.Function;

import app.dispatch.DispatchHandler;
import app.ui.AppConfig;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;
import app.ui.ProgressDialogHelper;
import app.ui.VideosListener;
import app.ui.VideosRequest;

/**
 * The help videos; a row plays its video in PlayerActivity.
 */
public class Videos extends LockedScreen {
    public TextView contentText;
    public RecyclerView videoList;
    public ProgressDialogHelper progressDialog;
    // LockScreen returns here; a passed lock loads the list again.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(16, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videos);
        contentText = findViewById(R.id.content);
        videoList = findViewById(R.id.video_list);
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 13));
        reload();
    }

    public void reload() {
        // Each call makes a new progress dialog and stores it in the field, replacing the one from
        // an earlier load.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // The same object is passed as success and error listener, so both outcomes are handled by
        // one instance that holds this screen.
        VideosListener listener = new VideosListener(this);
        Volley.newRequestQueue(this).add(new VideosRequest(this, AppConfig.baseUrl + "content", listener, listener));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The lock dialog's button listener: BetConfirmListener with code 10.
        return d -> new BetConfirmListener(this, 10, d);
    }
}
