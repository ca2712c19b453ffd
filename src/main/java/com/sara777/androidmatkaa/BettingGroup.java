/*
 * Group bets screen. The two option buttons choose between single-digit and jodi play, and the
 * four choice buttons choose a five-digit group. Adding checks the typed amount against the stored
 * minimum, then queues one bet per digit of the group, or for jodi one per ordered pair of its
 * digits, into the inherited BetScreen lists with empty types. Submitting hands those lists to the
 * inherited confirmation. Switching options empties the queue, so it never mixes the two games.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lion47.R;

import app.ui.AppConfig;
import app.ui.BetConfirmListener;
import app.ui.BettingGroupClickListener;
import app.ui.BettingGroupFirstClickListener;
import app.ui.BettingGroupSecondClickListener;

/**
 * Group bets: a group of digits (odd, even, 0-4, 5-9) played at one amount, as single digits
 * (first option) or as the jodis of two digits of the group (second option).
 */
public class BettingGroup extends BetScreen {
    // "single" or "jodi", from the chosen option.
    public String game = "single";
    public String numbersText = "";
    public TextView firstOption;
    public TextView secondOption;
    public TextView firstChoice;
    public TextView secondChoice;
    public TextView thirdChoice;
    public TextView fourthChoice;
    // The digits of the chosen group.
    private String groupDigits = "13579";
    private EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.betting_group);
        market = getIntent().getStringExtra("market");

        ((TextView) findViewById(R.id.title)).setText(market);
        firstOption = findViewById(R.id.first_option);
        secondOption = findViewById(R.id.second_option);
        firstChoice = findViewById(R.id.first_choice);
        secondChoice = findViewById(R.id.second_choice);
        thirdChoice = findViewById(R.id.third_choice);
        fourthChoice = findViewById(R.id.fourth_choice);
        amountInput = findViewById(R.id.amount);
        findBetViews();

        findViewById(R.id.back).setOnClickListener(v -> finish());
        firstOption.setOnClickListener(new BettingGroupClickListener(this, 0));
        secondOption.setOnClickListener(new BettingGroupClickListener(this, 1));
        firstChoice.setOnClickListener(new BettingGroupFirstClickListener(this, 0));
        thirdChoice.setOnClickListener(new BettingGroupFirstClickListener(this, 1));
        secondChoice.setOnClickListener(new BettingGroupSecondClickListener(this, 0));
        fourthChoice.setOnClickListener(new BettingGroupSecondClickListener(this, 1));
        findViewById(R.id.add).setOnClickListener(v -> addGroup());
        findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this));
        // Starts on singles with the odd digits marked; since game already equals "single", this
        // first select clears nothing.
        select(firstOption);
        selectChoice(firstChoice);
    }

    /**
     * An option picks the game (the pending bets go when it changes); a choice picks the group.
     */
    public void select(TextView view) {
        // Any view other than the two option buttons is taken as a group choice, so one method
        // serves both rows of buttons.
        if (view != firstOption && view != secondOption) {
            selectChoice(view);
            return;
        }
        String chosen = view == firstOption ? "single" : "jodi";
        // Reselecting the current option keeps the queued bets; only a change of game drops them.
        if (!chosen.equals(game)) {
            numbers.clear();
            amounts.clear();
            types.clear();
        }
        game = chosen;
        mark(firstOption, view == firstOption);
        mark(secondOption, view == secondOption);
        showBets();
    }

    public void selectChoice(TextView view) {
        // A view that matches none of the first three falls through to the last group, 56789.
        groupDigits = view == firstChoice ? "13579" : view == secondChoice ? "02468" : view == thirdChoice ? "01234" : "56789";
        mark(firstChoice, view == firstChoice);
        mark(secondChoice, view == secondChoice);
        mark(thirdChoice, view == thirdChoice);
        mark(fourthChoice, view == fourthChoice);
    }

    private void mark(TextView view, boolean chosen) {
        view.setTextColor(getResources().getColor(chosen ? R.color.accent : R.color.md_white_1000));
        view.setBackground(getResources().getDrawable(chosen ? R.drawable.login_button_round : R.drawable.button_gray_round));
    }

    // Adds the chosen group's digits, or its jodis, at the typed amount.
    private void addGroup() {
        // The minimum is read through the helper from the "min_bet" entry of the "cuevasoft"
        // preferences, with AppConfig.minBet among its arguments.
        int minBet = androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", getSharedPreferences("cuevasoft", MODE_PRIVATE), "min_bet");
        // An empty field fails before any parsing; AppConfig.maxBet only appears in the error
        // text, and no upper bound is checked here.
        if (androidx.fragment.app.ViewHelpers.isEmptyText(amountInput) || androidx.activity.DialogHelpers.parseNumber(amountInput) < minBet) {
            amountInput.setError("Enter amount between " + minBet + " - " + AppConfig.maxBet);
            return;
        }
        for (char first : groupDigits.toCharArray()) {
            if (game.equals("single")) {
                addBet(String.valueOf(first));
            } else {
                // Each digit pairs with every digit of the group, itself included: the odd group
                // gives 25 jodis, 11, 13, 15 … 97, 99.
                for (char second : groupDigits.toCharArray()) {
                    addBet("" + first + second);
                }
            }
        }
        // Cleared only after the loop, because addBet reads the field again for each bet it
        // queues.
        amountInput.setText("");
        showBets();
    }

    private void addBet(String number) {
        numbers.add(number);
        amounts.add(amountInput.getText().toString());
        // An empty session type keeps the three lists the same length, which BetScreen's delete by
        // position relies on.
        types.add("");
    }

    /**
     * The submit button: the confirmation of the pending bets, whose submit places them.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        public final BettingGroup screen;

        public SubmitClickListener(BettingGroup screen) {
            this.screen = screen;
        }

        @Override
        public void onClick(View view) {
            // The confirmation's submit button gets a BetConfirmListener built from this listener,
            // code 1 and the dialog.
            screen.confirmBets(d -> new BetConfirmListener(this, 1, d));
        }
    }
}
