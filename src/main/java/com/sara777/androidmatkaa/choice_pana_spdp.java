/*
 * Sets up the choice panna bet screen on top of BetScreen. It reads the market, game and
 * open-session flag, using "" for any extra that is absent. It then fills the single, double and
 * triple panna lists from GameNumbers and finds the digit boxes, amount box, kind checkboxes and
 * session tabs. The tabs, add and submit buttons are wired to dispatcher classes with numeric
 * codes. It then taps the open tab when the open session takes bids, otherwise the close tab. Only
 * after that do the inherited showBets and reload run.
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

import com.lion47.R;

import java.util.ArrayList;
import java.util.function.Function;

import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.dispatch.DispatchHandler;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;
import app.ui.CloseClickListener;
import app.ui.GameNumbers;

/**
 * Choice panna: up to three digits by position (an empty box matches any digit); every single,
 * double or triple panna of the ticked kinds that fits becomes a bet of the typed amount.
 */
public class choice_pana_spdp extends BetScreen {
    public String game = "";
    // "1" while the market's open session takes bids
    public String openAvailable = "";
    public int session;
    public ArrayList<String> spPanas = new ArrayList<>();
    public ArrayList<String> dpPanas = new ArrayList<>();
    public ArrayList<String> tpPanas = new ArrayList<>();
    public String numbersJoined = "";
    public String amountsCsv = "";
    public String typesJoined = "";
    public EditText firstDigitInput;
    public EditText secondDigitInput;
    public EditText thirdDigitInput;
    public EditText amountInput;
    public CheckBox spCheck;
    public CheckBox dpCheck;
    public CheckBox tpCheck;
    public TextView openTab;
    public TextView closeTab;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(19, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_pana_spdp);
        Intent intent = getIntent();
        // hasExtra guards the case where the extra was never put; in that case the field becomes
        // "" and not null.
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        game = intent.hasExtra("game") ? intent.getStringExtra("game") : "";
        openAvailable = intent.hasExtra("open_av") ? intent.getStringExtra("open_av") : "";
        // The three lists start empty, so each is filled exactly once per creation.
        GameNumbers.addSinglePannas(spPanas);
        GameNumbers.addDoublePannas(dpPanas);
        GameNumbers.addTriplePannas(tpPanas);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        // walletView is an inherited field, set here before findBetViews runs.
        walletView = findViewById(R.id.wallet);
        firstDigitInput = findViewById(R.id.first_digit);
        secondDigitInput = findViewById(R.id.second_digit);
        thirdDigitInput = findViewById(R.id.third_digit);
        amountInput = findViewById(R.id.amount);
        spCheck = findViewById(R.id.sp);
        dpCheck = findViewById(R.id.dp);
        tpCheck = findViewById(R.id.tp);
        openTab = findViewById(R.id.open_session);
        closeTab = findViewById(R.id.close_session);
        findBetViews();
        findViewById(R.id.back).setOnClickListener(new CloseClickListener(this));
        openTab.setOnClickListener(new ClickActionListener(this, 17));
        closeTab.setOnClickListener(new DispatchClickListener(13, this));
        findViewById(R.id.add).setOnClickListener(new ClickHandler(14, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(12, this));
        (openAvailable.equals("1") ? openTab : closeTab).performClick();
        showBets();
        reload();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Code 13 with this screen and dialog d.
        return d -> new BetConfirmListener(this, 13, d);
    }
}
