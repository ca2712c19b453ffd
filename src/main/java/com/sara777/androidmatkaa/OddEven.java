/*
 * Sets up the odd/even bet screen. Each of the market, game and open_av extras becomes an empty
 * string when absent. After BetScreen's findBetViews, its total, amount and footer views are
 * copied into fields named for the listeners. The open tab is pre-tapped when opening is allowed,
 * the close tab otherwise. The pending bets are then shown and reload is called, and
 * DispatchHandler with number 12 gets the lock screen's result.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import app.click.ClickDispatcher2;
import app.click.DispatchClickListener;
import app.dispatch.DispatchHandler;
import app.ui.BetClickListener;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;
import java.util.function.Function;

/**
 * Odd or even single digits: one tap bets the amount on each of 1, 3, 5, 7, 9 or 0, 2, 4, 6, 8.
 */
public class OddEven extends BetScreen {
    /**
     * Each string field starts as "" rather than null, so string calls on it work before onCreate
     * fills it.
     */
    public String game = "";
    public String openAvailable = "";
    public int session;
    public String numbersJoined = "";
    public String typesJoined = "";
    public EditText amountInput;
    public RadioButton oddOption;
    public TextView openTab;
    public TextView closeTab;
    // The bets' count, total and footer, under the names the listeners use
    public TextView totalBidsView;
    public TextView totalAmountView;
    public View submitLayout;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(12, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.odd_even);
        Intent intent = getIntent();
        // hasExtra guards each read, so a missing extra gives "" and openAvailable.equals below
        // never sees null.
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        game = intent.hasExtra("game") ? intent.getStringExtra("game") : "";
        openAvailable = intent.hasExtra("open_av") ? intent.getStringExtra("open_av") : "";
        ((TextView) findViewById(R.id.title)).setText(market + " - Odd Even");
        walletView = findViewById(R.id.wallet);
        amountInput = findViewById(R.id.amount);
        oddOption = findViewById(R.id.odd);
        openTab = findViewById(R.id.open_session);
        closeTab = findViewById(R.id.close_session);
        findBetViews();
        // These copies read totalBids, totalAmountText and footer after findBetViews has run, so
        // they hold whatever that call left there.
        totalBidsView = totalBids;
        totalAmountView = totalAmountText;
        submitLayout = footer;
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher2(6, this));
        openTab.setOnClickListener(new DispatchClickListener(7, this));
        closeTab.setOnClickListener(new ClickActionListener(this, 9));
        findViewById(R.id.add).setOnClickListener(new BetClickListener(this, 1));
        findViewById(R.id.submit).setOnClickListener(new BetClickListener(this, 0));
        (openAvailable.equals("1") ? openTab : closeTab).performClick();
        // The pending bets are shown before reload is called.
        showBets();
        reload();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Wraps the lock dialog in a BetConfirmListener with number 6.
        return d -> new BetConfirmListener(this, 6, d);
    }
}
