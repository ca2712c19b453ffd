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

import java.util.ArrayList;
import java.util.function.Function;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.ui.ClickActionListener;
import app.ui.ConfirmClickListener;
import app.ui.CrossingJodiClickListener;

/**
 * Crossing jodi: the ticked digits are crossed with each other, and every jodi of two ticked
 * digits (in the passed list) is added at the typed amount.
 */
public class CrossingJodi extends BetScreen {
    public String game;
    // The market's open flag ("open_av"), then "1" once Open is chosen; Open keeps the bets while it is "1".
    public String selectedMode;
    // The jodis that can be played, from the "list" extra.
    public ArrayList<String> jodiList = new ArrayList<>();
    // The bets' types (all ""), under the name the listeners use
    public ArrayList<String> betTypes = types;
    public String numbersText = "";
    public String typesText = "";
    // The amount field.
    public EditText R;
    // The digit boxes 0 to 9.
    public CheckBox n0;
    public CheckBox o0;
    public CheckBox p0;
    public CheckBox q0;
    public CheckBox r0;
    public CheckBox s0;
    public CheckBox t0;
    public CheckBox u0;
    public CheckBox v0;
    public CheckBox w0;
    public TextView opening;
    public TextView closing;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lion47.R.layout.crossing_jodi);
        market = getIntent().getStringExtra("market");
        game = getIntent().getStringExtra("game");
        selectedMode = getIntent().getStringExtra("open_av");
        if (game == null) game = "jodi";
        if (selectedMode == null) selectedMode = "";
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) jodiList = list;

        ((TextView) findViewById(com.lion47.R.id.title)).setText(market);
        R = findViewById(com.lion47.R.id.amount);
        n0 = findViewById(com.lion47.R.id.digit0);
        o0 = findViewById(com.lion47.R.id.digit1);
        p0 = findViewById(com.lion47.R.id.digit2);
        q0 = findViewById(com.lion47.R.id.digit3);
        r0 = findViewById(com.lion47.R.id.digit4);
        s0 = findViewById(com.lion47.R.id.digit5);
        t0 = findViewById(com.lion47.R.id.digit6);
        u0 = findViewById(com.lion47.R.id.digit7);
        v0 = findViewById(com.lion47.R.id.digit8);
        w0 = findViewById(com.lion47.R.id.digit9);
        opening = findViewById(com.lion47.R.id.opening);
        closing = findViewById(com.lion47.R.id.closing);
        findBetViews();

        findViewById(com.lion47.R.id.back).setOnClickListener(new CrossingJodiClickListener(this, 1));
        opening.setOnClickListener(new ClickDispatcher2(2, this));
        // A jodi is played on the open session: Close keeps Open marked.
        closing.setOnClickListener(new ClickDispatcher(3, this));
        findViewById(com.lion47.R.id.add).setOnClickListener(new ClickActionListener(this, 3));
        findViewById(com.lion47.R.id.submit).setOnClickListener(new CrossingJodiClickListener(this, 0));
        showBets();
    }

    /**
     * Adds the jodis that start with the digit and end with a ticked digit, at the typed amount.
     * Called once per ticked digit, so all the ticked digits are crossed.
     */
    public void C(String digit) {
        CheckBox[] boxes = {n0, o0, p0, q0, r0, s0, t0, u0, v0, w0};
        for (int i = 0; i < boxes.length; i++) {
            String jodi = digit + i;
            if (boxes[i].isChecked() && jodiList.contains(jodi)) {
                numbers.add(jodi);
                amounts.add(R.getText().toString());
                types.add("");
            }
        }
        showBets();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new ConfirmClickListener(this, 1, d);
    }
}
