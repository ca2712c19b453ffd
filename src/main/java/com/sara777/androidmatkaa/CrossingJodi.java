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
    public EditText amountInput;
    // The digit boxes 0 to 9.
    public CheckBox digit0Box;
    public CheckBox digit1Box;
    public CheckBox digit2Box;
    public CheckBox digit3Box;
    public CheckBox digit4Box;
    public CheckBox digit5Box;
    public CheckBox digit6Box;
    public CheckBox digit7Box;
    public CheckBox digit8Box;
    public CheckBox digit9Box;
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
        // Without a "game" extra the screen plays jodis.
        if (game == null) game = "jodi";
        if (selectedMode == null) selectedMode = "";
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) jodiList = list;

        ((TextView) findViewById(com.lion47.R.id.title)).setText(market);
        amountInput = findViewById(com.lion47.R.id.amount);
        digit0Box = findViewById(com.lion47.R.id.digit0);
        digit1Box = findViewById(com.lion47.R.id.digit1);
        digit2Box = findViewById(com.lion47.R.id.digit2);
        digit3Box = findViewById(com.lion47.R.id.digit3);
        digit4Box = findViewById(com.lion47.R.id.digit4);
        digit5Box = findViewById(com.lion47.R.id.digit5);
        digit6Box = findViewById(com.lion47.R.id.digit6);
        digit7Box = findViewById(com.lion47.R.id.digit7);
        digit8Box = findViewById(com.lion47.R.id.digit8);
        digit9Box = findViewById(com.lion47.R.id.digit9);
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
    public void addJodisFrom(String digit) {
        // The array order matches the index, so i is the box's digit.
        CheckBox[] boxes = {digit0Box, digit1Box, digit2Box, digit3Box, digit4Box, digit5Box, digit6Box, digit7Box, digit8Box, digit9Box};
        for (int i = 0; i < boxes.length; i++) {
            // For example, digit "3" and i = 7 give "37". A ticked 3 crossed with itself gives
            // "33".
            String jodi = digit + i;
            // Jodis missing from jodiList are skipped, so an empty list adds nothing.
            if (boxes[i].isChecked() && jodiList.contains(jodi)) {
                numbers.add(jodi);
                // The amount is taken as typed; nothing is checked here.
                amounts.add(amountInput.getText().toString());
                types.add("");
            }
        }
        // Refreshes the list after each digit's call, not once per batch.
        showBets();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Builds the listener for the lock notice's button.
        return d -> new ConfirmClickListener(this, 1, d);
    }
}
