/*
 * Shows the amount passed in by the launching intent, wires the back and submit buttons, and
 * starts loading the payment options. A progress dialog is shown first, then one request to the
 * "manual_deposit" endpoint is queued, with success and error listeners that each hold this
 * activity. The dialog and the list are kept in public fields that other code can reach.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import app.click.ClickDispatcher;
import app.ui.AppConfig;
import app.ui.ManualDepositClickListener;
import app.ui.ManualDepositErrorListener;
import app.ui.ManualDepositLoadListener;
import app.ui.ProgressDialogHelper;
import app.ui.ManualDepositLoadRequest;

/**
 * The manual payment options (QR codes, UPI ids, bank accounts); after paying, the user goes on
 * to send the proof.
 */
public class manual_deposit extends LockedScreen {
    // The amount chosen on deposit_money ("" when the screen was opened without one).
    public String amount = "";
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_deposit);
        if (getIntent().hasExtra("amount")) {
            amount = getIntent().getStringExtra("amount");
        }
        recyclerView = findViewById(R.id.recyclerview);
        ((TextView) findViewById(R.id.amount)).setText(amount.isEmpty() ? "" : "Amount: \u20b9" + amount);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(18, this));
        findViewById(R.id.submit).setOnClickListener(new ManualDepositClickListener(this));
        progressDialog = new ProgressDialogHelper(this);
        // The dialog is shown before the request is queued, so it is already up when any answer
        // arrives.
        progressDialog.showProgress();
        // Each call builds a new Volley queue for this single request.
        Volley.newRequestQueue(this).add(new ManualDepositLoadRequest(this, AppConfig.baseUrl + "manual_deposit",
                new ManualDepositLoadListener(this), new ManualDepositErrorListener(this)));
    }
}
