/*
 * Shows the wallet's transactions in recyclerView. reload puts up a progress helper and sends one
 * request to the transactions endpoint. Its response and error listeners both receive this
 * activity, and through it recyclerView and progressDialog. The back button, the lock-screen
 * launcher and the lock popup listener also take this activity, each with its own index.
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

import app.dispatch.DispatchListener;
import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.ConfirmClickListener;
import app.ui.TransactionsRequest;
import app.ui.ProgressDialogHelper;
import app.ui.TransactionsErrorListener;
import app.ui.TransactionsResponseListener;

/**
 * The deposit transactions of the wallet.
 */
public class transactions extends LockedScreen {
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(0, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactions);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        reload();
    }

    public void reload() {
        // Each reload replaces progressDialog with a new helper, so the listeners find the one
        // shown for the most recent request.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new TransactionsRequest(this, AppConfig.baseUrl + "transactions",
                new TransactionsResponseListener(this), new TransactionsErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The listener is built around the lock dialog it is handed, with the fixed index 12.
        return d -> new ConfirmClickListener(this, 12, d);
    }
}
