/*
 * Loads the wallet ledger from the backend's "ledger" endpoint into a RecyclerView, with a
 * progress dialog shown while the request runs. The response goes to LedgerResponseListener and
 * the error to DispatchListener code 0; each is given this activity. The back button uses
 * ClickActionListener code 7, and the lock screen result goes to ListenerAdapter code 17.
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

import app.callbacks.ListenerAdapter;
import app.dispatch.DispatchListener;
import app.listeners.LedgerResponseListener;
import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;
import app.ui.LedgerRequest;
import app.ui.ProgressDialogHelper;

/**
 * The wallet ledger: every credit and debit with the balance after it.
 */
public class ledger extends LockedScreen {
    public static int count;
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;
    public TextView balanceText;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerAdapter(17, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ledger);
        recyclerView = findViewById(R.id.recyclerview);
        balanceText = findViewById(R.id.balance);
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        refresh();
    }

    public void refresh() {
        // A new helper is made on every refresh and stored on the public field, replacing the
        // earlier one.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // A new Volley request queue is built on each call.
        Volley.newRequestQueue(this).add(new LedgerRequest(this, AppConfig.baseUrl + "ledger",
                new LedgerResponseListener(this), new DispatchListener(0, this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Each lock notice dialog gets a DialogActionListener2 with code 9, bound to that dialog.
        return d -> new DialogActionListener2(this, 9, d);
    }
}
