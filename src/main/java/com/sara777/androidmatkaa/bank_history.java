/*
 * Loads and lists the history of changes to the payout details. On creation it shows a progress
 * dialog and queues a single Volley request to the "bank_history" path under AppConfig.baseUrl.
 * The response and error listeners are handed this activity, which keeps recyclerView and
 * progressDialog public so those classes can reach them. The lockNotice override builds the click
 * listener for the lock dialog from the dialog it is given.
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
import app.ui.BankHistoryErrorListener;
import app.ui.BankHistoryRequest;
import app.ui.BankHistoryResponseListener;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;
import app.ui.ProgressDialogHelper;

/**
 * The history of changes to the payout details, each with its status.
 */
public class bank_history extends LockedScreen {
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;
    // Back from the lock screen the list stays as it was.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_history);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        progressDialog = new ProgressDialogHelper(this);
        // Shown before the request is queued, so it is already up for the whole round trip.
        progressDialog.showProgress();
        // A new request queue is made for this one load; the listeners receive the activity, not
        // the views.
        Volley.newRequestQueue(this).add(new BankHistoryRequest(this, AppConfig.baseUrl + "bank_history",
                new BankHistoryResponseListener(this), new BankHistoryErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Each call makes a new BetConfirmListener bound to that particular dialog d, with code 12
        // and this screen.
        return d -> new BetConfirmListener(this, 12, d);
    }
}
