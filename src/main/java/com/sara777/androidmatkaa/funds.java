/*
 * Shows the stored wallet balance and sends each of the hub's buttons to a listener class picked
 * with a small integer code; several classes reuse the codes 0 to 2. The balance is read again
 * from AppConfig on every onResume, so a change made on another screen appears when the user comes
 * back. The lock notice opens LockScreen through lockScreenLauncher, whose result goes to
 * DispatchHandler with code 22.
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

import app.dispatch.DispatchHandler;
import app.ui.AppConfig;
import app.ui.FundsActionListener;
import app.ui.FundsClickListener;
import app.ui.FundsClickListener2;
import app.ui.FundsNavListener;
import app.ui.FundsSecondNavListener;

/**
 * The money hub: the balance and the ways to add and withdraw money and to see their history.
 */
public class funds extends LockedScreen {
    public static int flag;
    public static int state;
    public TextView balanceText;
    /**
     * Registered as a field initializer so it exists before the activity starts.
     */
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(22, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funds);
        balanceText = findViewById(R.id.balance);
        // A button's action is set only by the pair of listener class and code; for example,
        // FundsClickListener2 takes 2 for home, 0 for add_fund and 1 for bank_history. Keep both
        // parts when moving a button.
        findViewById(R.id.back).setOnClickListener(new FundsActionListener(this, 1));
        findViewById(R.id.home).setOnClickListener(new FundsClickListener2(this, 2));
        findViewById(R.id.deposit).setOnClickListener(new FundsNavListener(this, 1));
        findViewById(R.id.add_fund).setOnClickListener(new FundsClickListener2(this, 0));
        findViewById(R.id.withdraw).setOnClickListener(new FundsNavListener(this, 0));
        findViewById(R.id.withdraw_fund).setOnClickListener(new FundsSecondNavListener(this, 1));
        findViewById(R.id.withdraw_details).setOnClickListener(new FundsSecondNavListener(this, 0));
        findViewById(R.id.passbook).setOnClickListener(new FundsNavListener(this, 2));
        findViewById(R.id.my_bids).setOnClickListener(new FundsSecondNavListener(this, 2));
        findViewById(R.id.deposit_transactions).setOnClickListener(new FundsClickListener(this, 0));
        findViewById(R.id.deposit_history).setOnClickListener(new FundsClickListener(this, 1));
        findViewById(R.id.withdraw_requests).setOnClickListener(new FundsActionListener(this, 0));
        findViewById(R.id.bank_history).setOnClickListener(new FundsClickListener2(this, 1));
        findViewById(R.id.refresh).setOnClickListener(new FundsClickListener(this, 2));
        findViewById(R.id.support).setOnClickListener(new FundsActionListener(this, 2));
    }

    // Shows the stored wallet balance again (after the lock screen, or on return to the hub).
    public void reload() {
        // The balance is read from AppConfig, with no request, and gets the rupee sign in front,
        // so a stored "150" shows as ₹150.
        balanceText.setText("\u20b9" + AppConfig.getWalletBalance(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the balance appears on first open without a
        // call in onCreate.
        reload();
    }

    // The hub's lock notice opens LockScreen through its own launcher, which reloads on success.
    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The notice is dismissed before the launch so it is not left open behind LockScreen.
        return d -> v -> {
            d.dismiss();
            lockScreenLauncher.launch(new Intent(this, LockScreen.class));
        };
    }
}
