/*
 * Lists the user's withdraw requests. onCreate wires back to ClickActionListener with code 16,
 * shows a progress dialog, and queues a WithdrawSessionRequest to withdraw_requests. The result
 * goes to WithdrawRequestsHandler or WithdrawRequestsErrorListener, both given this screen. The
 * list is fetched once per onCreate, and the lock result leaves it as it is.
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

import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;
import app.ui.ProgressDialogHelper;
import app.ui.WithdrawRequestsErrorListener;
import app.ui.WithdrawRequestsHandler;
import app.ui.WithdrawSessionRequest;

/**
 * The payout history: each withdraw request with its account and status.
 */
public class WithdrawRequests extends LockedScreen {
    public ProgressDialogHelper progress;
    public RecyclerView recyclerView;
    // Back from the lock screen the list stays as it was.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_requests_screen);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 16));
        // The dialog is created and shown before the request is queued, so it is already showing
        // when a response arrives.
        progress = new ProgressDialogHelper(this);
        progress.showProgress();
        Volley.newRequestQueue(this).add(new WithdrawSessionRequest(this, AppConfig.baseUrl + "withdraw_requests",
                new WithdrawRequestsHandler(this), new WithdrawRequestsErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The lock dialog's button listener: DialogActionListener2 with code 4.
        return d -> new DialogActionListener2(this, 4, d);
    }
}
