/*
 * Confirms placed bets. It reads the market and the is_open and is_close flags from the intent
 * into public fields, where the submit and home listeners can reach them through this activity. It
 * shows the server's message if one was sent and prints the wallet balance. reload does the
 * balance step alone, so it can run again after the lock screen.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.function.Function;

import app.click.ClickDispatcher;
import app.dispatch.DispatchListener;
import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;

/**
 * Shown once bets are placed: the server's message and the wallet left. Continue goes back to the
 * market's games, or home when there is no market.
 */
public class thankyou extends LockedScreen {
    public String market = "";
    public String isOpen = "";
    public String isClose = "";
    public TextView walletView;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(25, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thankyou);
        Intent intent = getIntent();
        // Each absent extra becomes "", so the fields never hold nothing because a key was
        // missing.
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        isOpen = intent.hasExtra("is_open") ? intent.getStringExtra("is_open") : "";
        isClose = intent.hasExtra("is_close") ? intent.getStringExtra("is_close") : "";
        // A missing or empty msg leaves the layout's own text in place.
        if (intent.hasExtra("msg") && !intent.getStringExtra("msg").isEmpty()) {
            ((TextView) findViewById(R.id.msg)).setText(intent.getStringExtra("msg"));
        }
        walletView = findViewById(R.id.wallet);
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(22, this));
        findViewById(R.id.home).setOnClickListener(new ClickActionListener(this, 26));
        reload();
    }

    // The wallet left after the bets; read again after the lock screen
    public void reload() {
        // The balance is fetched through AppConfig.getWalletBalance on every call, so each reload
        // shows the current value.
        walletView.setText("Wallet balance: " + AppConfig.getWalletBalance(this));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new DialogActionListener2(this, 13, d);
    }
}
