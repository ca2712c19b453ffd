/*
 * A menu screen: it shows the stored wallet balance and wires each entry to a shared listener
 * class given this activity and a number. Bid history and played are the exceptions, because they
 * start their activities directly. refresh reads the balance again, and onCreate calls it once.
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

import app.callbacks.ListenerAdapter;
import app.ui.AppConfig;
import app.ui.DialogConfirmListener;
import app.ui.MyBidsClickListener;
import app.ui.MyBidsClickListener2;
import app.ui.MyBidsClickListener3;

/**
 * The history menu: bid history, winnings and results of each kind of market.
 */
public class my_bids extends LockedScreen {
    public static int counter;
    public static int code;
    public static int count;
    public TextView balanceText;
    /**
     * The lock screen's result goes to ListenerAdapter built with 19 and this activity.
     */
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerAdapter(19, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bids);
        balanceText = findViewById(R.id.balance);
        // Three listener classes cover the menu, and each is told apart by its second argument (0
        // to 3 for MyBidsClickListener).
        findViewById(R.id.back).setOnClickListener(new MyBidsClickListener(this, 2));
        findViewById(R.id.win_history).setOnClickListener(new MyBidsClickListener(this, 0));
        findViewById(R.id.jackpot_results).setOnClickListener(new MyBidsClickListener(this, 1));
        findViewById(R.id.support).setOnClickListener(new MyBidsClickListener(this, 3));
        findViewById(R.id.main_results).setOnClickListener(new MyBidsClickListener2(this, 0));
        findViewById(R.id.jackpot_history).setOnClickListener(new MyBidsClickListener2(this, 1));
        findViewById(R.id.reload).setOnClickListener(new MyBidsClickListener2(this, 2));
        findViewById(R.id.starline_results).setOnClickListener(new MyBidsClickListener3(this, 0));
        findViewById(R.id.funds).setOnClickListener(new MyBidsClickListener3(this, 1));
        // The bid history opens with type "main", while played below gets no extra and asks for
        // type "all" itself. FLAG_ACTIVITY_NEW_TASK is set on both.
        findViewById(R.id.bid_history).setOnClickListener(v -> startActivity(new Intent(this, GameHistory.class)
                .putExtra("type", "main").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        findViewById(R.id.played).setOnClickListener(v -> startActivity(new Intent(this, played.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        refresh();
    }

    // Shows the stored wallet balance again.
    public void refresh() {
        // Example: a stored balance of "250" shows as "₹250".
        balanceText.setText("\u20b9" + AppConfig.getWalletBalance(this));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Gives LockedScreen a factory that builds the dialog's click listener, here
        // DialogConfirmListener with 10.
        return d -> new DialogConfirmListener(this, 10, d);
    }
}
