/*
 * Builds the wallet page. onCreate wires the navigation buttons to listener classes with numeric
 * codes and then calls loadWallet. loadWallet first shows the locally stored balance from
 * AppConfig.getWalletBalance. It then shows a progress dialog and queues a WalletBalanceRequest to
 * the wallet endpoint. Success goes to DispatchListener 0 and failure to DispatchHandler 0, both
 * bound to this screen.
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

import app.click.ClickDispatcher;
import app.click.ClickHandler;
import app.dispatch.DispatchHandler;
import app.dispatch.DispatchListener;
import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.DialogConfirmListener;
import app.ui.ProgressDialogHelper;
import app.ui.WalletBalanceRequest;
import app.ui.WalletClickListener;
import app.ui.WalletClickListener2;

/**
 * The wallet page: the balance, the latest wallet transactions, and the ways to add, withdraw and
 * review money.
 */
public class Wallet extends LockedScreen {
    public static int code;
    public ProgressDialogHelper progressDialog;
    public RecyclerView transactionsView;
    public TextView balanceText;
    // Back from the lock screen the page stays as it was.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet);
        transactionsView = findViewById(R.id.recyclerview);
        balanceText = findViewById(R.id.balance);
        // back and ledger share WalletClickListener (0 and 1); deposit and transactions share
        // WalletClickListener2 (0 and 1).
        findViewById(R.id.back).setOnClickListener(new WalletClickListener(this, 0));
        findViewById(R.id.ledger).setOnClickListener(new WalletClickListener(this, 1));
        findViewById(R.id.deposit).setOnClickListener(new WalletClickListener2(this, 0));
        findViewById(R.id.transactions).setOnClickListener(new WalletClickListener2(this, 1));
        findViewById(R.id.view_all).setOnClickListener(new ClickHandler(13, this));
        findViewById(R.id.withdraw).setOnClickListener(new ClickDispatcher(10, this));
        findViewById(R.id.bid_history).setOnClickListener(new ClickActionListener(this, 14));
        loadWallet();
    }

    public void loadWallet() {
        // The stored balance is set before the request is queued, so a figure is on screen while
        // the request is pending.
        balanceText.setText("\u20b9" + AppConfig.getWalletBalance(this));
        // A new progress dialog is made per load and kept in the field, replacing any earlier one.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new WalletBalanceRequest(this, AppConfig.baseUrl + "wallet",
                new DispatchListener(0, this), new DispatchHandler(0, this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The lock dialog's button listener: DialogConfirmListener with code 4.
        return d -> new DialogConfirmListener(this, 4, d);
    }
}
