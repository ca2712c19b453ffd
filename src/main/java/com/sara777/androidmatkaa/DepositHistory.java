/*
 * Shows the user's deposit history. onCreate shows a progress dialog and queues a Volley request
 * to the deposit_history endpoint, with response and error listeners that are handed this activity
 * and can reach the public recyclerView and loadingDialog fields. Back goes through a
 * DispatchClickListener, and lockNotice turns on the lock popup when the screen resumes.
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

import app.click.DispatchClickListener;
import app.ui.AppConfig;
import app.ui.DepositHistoryErrorListener;
import app.ui.DepositHistoryRequest;
import app.ui.DepositHistoryResponseListener;
import app.ui.DialogConfirmListener;
import app.ui.ProgressDialogHelper;

/**
 * The deposit requests with their status and receipt.
 */
public class DepositHistory extends LockedScreen {
    public static int code;
    public ProgressDialogHelper loadingDialog;
    public RecyclerView recyclerView;
    // Back from the lock screen the list stays as it was.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    /**
     * The layout is set before any view lookup, and the dialog is created and shown before the
     * request is queued, so it exists when the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_history);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new DispatchClickListener(6, this));
        loadingDialog = new ProgressDialogHelper(this);
        loadingDialog.showProgress();
        Volley.newRequestQueue(this).add(new DepositHistoryRequest(this, AppConfig.baseUrl + "deposit_history",
                new DepositHistoryResponseListener(this), new DepositHistoryErrorListener(this)));
    }

    /**
     * Because this returns non-null, LockedScreen's onResume calls LockPopup.show with this
     * factory instead of LockApplication.onAppResumed; the popup's button listener is built from
     * this screen, 1 and the dialog.
     */
    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new DialogConfirmListener(this, 1, d);
    }
}
