/*
 * Runs the coin transfer form. onCreate shows the locally stored wallet balance and wires back and
 * submit. transfer checks the three fields in order and, only when all pass, shows a progress
 * dialog and queues a TransferCoinRequest to the transfer_coins endpoint. The outcome goes to
 * TransferCoinResponseListener or TransferCoinErrorListener, both given this screen.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.function.Function;

import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;
import app.ui.TransferCoinResponseListener;
import app.ui.ProgressDialogHelper;
import app.ui.TransferCoinErrorListener;
import app.ui.TransferCoinRequest;

/**
 * Sends coins from the wallet to another user, confirmed with the password.
 */
public class TransferCoin extends LockedScreen {
    public EditText amountInput;
    public EditText mobileInput;
    public EditText passwordInput;
    public ProgressDialogHelper progressDialog;
    // Back from the lock screen the form stays as it was.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_coin);
        amountInput = findViewById(R.id.amount);
        mobileInput = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        ((TextView) findViewById(R.id.balance)).setText("\u20b9" + AppConfig.getWalletBalance(this));
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        findViewById(R.id.submit).setOnClickListener(v -> transfer());
    }

    public void transfer() {
        // Each tap flags only the first failing field. The amount must be non-blank after trim.
        // The mobile must be exactly ten characters after trim, so " 0123456789 " passes and
        // "01234" fails. The password must be non-empty, and spaces count as content.
        if (amountInput.getText().toString().trim().isEmpty()) {
            amountInput.setError("Enter amount");
        } else if (mobileInput.getText().toString().trim().length() != 10) {
            mobileInput.setError("Enter valid mobile number");
        } else if (passwordInput.getText().toString().isEmpty()) {
            passwordInput.setError("Enter password");
        } else {
            // A new progress dialog is made for each attempt and stored in the field, replacing
            // any earlier one.
            progressDialog = new ProgressDialogHelper(this);
            progressDialog.showProgress();
            // A fresh Volley queue is built per transfer; the request and both listeners receive
            // this screen.
            Volley.newRequestQueue(this).add(new TransferCoinRequest(this, AppConfig.baseUrl + "transfer_coins",
                    new TransferCoinResponseListener(this), new TransferCoinErrorListener(this)));
        }
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The lock dialog's button listener: DialogActionListener2 with code 3.
        return d -> new DialogActionListener2(this, 3, d);
    }
}
