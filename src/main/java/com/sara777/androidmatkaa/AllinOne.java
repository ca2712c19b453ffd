package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.function.Function;

import app.click.ClickDispatcher;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.dispatch.DispatchListener;
import app.ui.AllinOneCloseListener;
import app.ui.ClickActionListener;
import app.ui.ConfirmClickListener;

/**
 * All in one: any digit, jodi or panna of the passed list, each typed with its amount, on the
 * open or the close session.
 */
public class AllinOne extends BetScreen {
    public String game;
    // The market's open flag ("open_av"); only "1" keeps the bets when Open is chosen.
    public String openAvailable;
    // The numbers that can be played, from the "list" extra.
    public ArrayList<String> numberList = new ArrayList<>();
    public String numbersText = "";
    public String typesCsv = "";
    // 0 open session, 1 close session.
    public int session;
    // Number and amount fields.
    public EditText numberInput;
    public EditText amountInput;
    public TextView openButton;
    public TextView closeButton;
    /**
     * Registered as a field, so it is in place before the activity starts, as the result API
     * requires.
     */
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(7, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lion47.R.layout.allin_one);
        market = getIntent().getStringExtra("market");
        game = getIntent().getStringExtra("game");
        openAvailable = getIntent().getStringExtra("open_av");
        // Without a "game" extra the screen plays singles.
        if (game == null) game = "single";
        // An empty flag is not "1", so the close session is picked at the start.
        if (openAvailable == null) openAvailable = "";
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        // A missing "list" extra keeps the empty list.
        if (list != null) numberList = list;

        ((TextView) findViewById(com.lion47.R.id.title)).setText(market);
        numberInput = findViewById(com.lion47.R.id.number);
        amountInput = findViewById(com.lion47.R.id.amount);
        openButton = findViewById(com.lion47.R.id.open);
        closeButton = findViewById(com.lion47.R.id.close);
        // Must follow setContentView and come before showBets, which uses these views.
        findBetViews();

        findViewById(com.lion47.R.id.back).setOnClickListener(new AllinOneCloseListener(this));
        openButton.setOnClickListener(new ClickDispatcher(1, this));
        closeButton.setOnClickListener(new ClickActionListener(this, 0));
        findViewById(com.lion47.R.id.add).setOnClickListener(new DispatchClickListener(2, this));
        findViewById(com.lion47.R.id.submit).setOnClickListener(new ClickHandler(3, this));
        // The close session is picked at the start once the open session takes no more bids
        (openAvailable.equals("1") ? openButton : closeButton).performClick();
        // Shows the pending bets even when there are none, so the footer starts hidden.
        showBets();
    }

    // The listeners' reload here shows the pending bets (the screen shows no wallet)
    @Override
    public void reload() {
        showBets();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Builds the listener for the lock notice's button.
        return d -> new ConfirmClickListener(this, 0, d);
    }
}
