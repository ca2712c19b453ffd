/*
 * Sets up the red bracket bet screen. onCreate reads the market extra into BetScreen's market
 * field and uses it as the title. It finds the amount field, the half bracket box and the open and
 * close buttons, then the shared bet views through findBetViews. Each button gets its own
 * listener, all built with this activity, and the pending bets are shown last.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.DispatchClickListener;
import app.ui.BracketCloseListener;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;
import java.util.function.Function;

/**
 * Red bracket: each tap adds the ten bracket jodis (00, 11 ... 99, or with the half bracket
 * ticked 05, 16 ... 94) at the typed amount.
 */
public class RedBracket extends BetScreen {
    public static int flag;
    /**
     * The numbers joined with commas, alongside the types kept the same way.
     */
    public String numbersText = "";
    // The types joined with commas.
    public String typesText = "";
    // The amount field and the half bracket box.
    public EditText amountInput;
    public CheckBox halfBracketBox;
    public TextView openButton;
    public TextView closeButton;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lion47.R.layout.red_bracket);
        // Only the market extra is read; this screen takes no game or open_av extras.
        market = getIntent().getStringExtra("market");

        ((TextView) findViewById(com.lion47.R.id.title)).setText(market);
        amountInput = findViewById(com.lion47.R.id.amount);
        halfBracketBox = findViewById(com.lion47.R.id.half_bracket);
        openButton = findViewById(com.lion47.R.id.open);
        closeButton = findViewById(com.lion47.R.id.close);
        // findBetViews comes before showBets, which the base class runs after the views are found.
        findBetViews();

        // The back button goes through BracketCloseListener instead of calling finish directly.
        findViewById(com.lion47.R.id.back).setOnClickListener(new BracketCloseListener(this));
        openButton.setOnClickListener(new ClickDispatcher(8, this));
        closeButton.setOnClickListener(new ClickDispatcher2(7, this));
        findViewById(com.lion47.R.id.add).setOnClickListener(new ClickActionListener(this, 10));
        findViewById(com.lion47.R.id.submit).setOnClickListener(new DispatchClickListener(8, this));
        // Unlike OddEven, this screen calls no reload after showing the pending bets.
        showBets();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Wraps the lock dialog in a DialogActionListener2 with number 2.
        return d -> new DialogActionListener2(this, 2, d);
    }
}
