package com.sara777.androidmatkaa;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lion47.R;

import java.util.ArrayList;

/**
 * Typed bets on a list of numbers (the intent's "list"): a number of the list and an amount per
 * bet, in one game of a market.
 */
public abstract class ListBetScreen extends BetScreen {
    public String game = "";
    public ArrayList<String> validNumbers = new ArrayList<>();
    public EditText numberInput;
    public EditText amountInput;

    /**
     * Shows the layout for the intent's market and game and takes its list; returns its open flag,
     * "1" while the market's open session takes bids ("" where absent).
     */
    @SuppressWarnings("unchecked")
    protected String setUp(int layout) {
        // The layout is set first, because every findViewById below reads from it.
        setContentView(layout);
        Intent intent = getIntent();
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        game = intent.hasExtra("game") ? intent.getStringExtra("game") : "";
        // The intent's list is added to validNumbers rather than put in its place. With no list,
        // validNumbers stays as it was.
        if (intent.getSerializableExtra("list") != null) {
            validNumbers.addAll((ArrayList<String>) intent.getSerializableExtra("list"));
        }
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        walletView = findViewById(R.id.wallet);
        numberInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        findBetViews();
        // Market and game fall back to "" when their extras are absent, so the title still shows.
        return intent.hasExtra("open_av") ? intent.getStringExtra("open_av") : "";
    }
}
