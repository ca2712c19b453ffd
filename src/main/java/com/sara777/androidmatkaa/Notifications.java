/*
 * Lists the notifications. onCreate sets up the layout and back button, then calls reload, which
 * shows a progress dialog and queues a NotificationSessionRequest to the notifications endpoint.
 * ListenerAdapter with number 0 handles the answer and NotificationsErrorListener handles
 * failures, and each receives this activity. What the lock screen returns goes to DispatchListener
 * with number 10.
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
import app.click.ClickDispatcher;
import app.dispatch.DispatchListener;
import app.listeners.NotificationsErrorListener;
import app.ui.AppConfig;
import app.ui.ConfirmClickListener;
import app.ui.NotificationSessionRequest;
import app.ui.ProgressDialogHelper;

/**
 * The notifications list, newest first; a row shows the whole message. Opening it marks them read.
 */
public class Notifications extends LockedScreen {
    public RecyclerView recyclerView;
    public ProgressDialogHelper progress;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(10, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications);
        recyclerView = findViewById(R.id.recycler);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(6, this));
        // The first load happens here. Any later reload comes from outside onCreate.
        reload();
    }

    public void reload() {
        // Each reload creates a new helper and stores it in the field, so the listeners reach the
        // dialog of the latest request.
        progress = new ProgressDialogHelper(this);
        progress.showProgress();
        Volley.newRequestQueue(this).add(new NotificationSessionRequest(this, AppConfig.baseUrl + "notifications",
                new ListenerAdapter(0, this), new NotificationsErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Wraps the lock dialog in a ConfirmClickListener with number 4.
        return d -> new ConfirmClickListener(this, 4, d);
    }
}
