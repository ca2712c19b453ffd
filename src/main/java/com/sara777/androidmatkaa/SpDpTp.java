/*
 * Runs the SP DP TP betting screen on the bet lists it shares with BetScreen (numbers, amounts,
 * types) and its wallet view. onCreate reads the market, game and open_av extras and wires the
 * tabs, the add button and the submit button. It then picks the open tab when open_av is "1" and
 * the close tab otherwise. addBets checks the digit, the ticked kinds and the amount, then appends
 * one entry per matching panna to the three parallel lists. selectSession empties those lists when
 * the session changes. Submission goes through SubmitClickListener.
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

import app.dispatch.DispatchListener;
import app.ui.AppConfig;
import app.ui.DialogActionListener;
import app.ui.DialogConfirmListener;
import app.ui.GameNumbers;

/**
 * SP DP TP: a digit bets the amount on every single, double or triple panna (as ticked) whose
 * digits add up to it (last digit of the sum).
 */
public class SpDpTp extends BetScreen {
    public String game = "";
    public String openAvailable = "";
    /**
     * 0 for the open session, 1 for close; it starts at 0 as the int default, before any tab is
     * selected.
     */
    public int session;
    public String numbersJoined = "";
    public EditText digitInput;
    public EditText amountInput;
    public CheckBox spCheck;
    public CheckBox dpCheck;
    public CheckBox tpCheck;
    public TextView openTab;
    public TextView closeTab;
    public ActivityResultLauncher<Intent> lockLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(12, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_dp_tp);
        Intent intent = getIntent();
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        game = intent.hasExtra("game") ? intent.getStringExtra("game") : "";
        openAvailable = intent.hasExtra("open_av") ? intent.getStringExtra("open_av") : "";
        ((TextView) findViewById(R.id.title)).setText(market + " - SP DP TP");
        walletView = findViewById(R.id.wallet);
        digitInput = findViewById(R.id.digit);
        amountInput = findViewById(R.id.amount);
        spCheck = findViewById(R.id.sp);
        dpCheck = findViewById(R.id.dp);
        tpCheck = findViewById(R.id.tp);
        openTab = findViewById(R.id.open_session);
        closeTab = findViewById(R.id.close_session);
        findBetViews();
        findViewById(R.id.back).setOnClickListener(v -> finish());
        openTab.setOnClickListener(v -> selectSession(0));
        closeTab.setOnClickListener(v -> selectSession(1));
        findViewById(R.id.add).setOnClickListener(v -> addBets());
        findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this));
        // Because session starts at 0, choosing the open tab here counts as no change and leaves
        // the lists alone. When open_av is not "1" the close tab is chosen, which counts as a
        // change and clears them.
        selectSession(openAvailable.equals("1") ? 0 : 1);
        showBets();
        reload();
    }

    // The session tabs. The bets go with the chosen session (one for the whole request), so a
    // change of session drops the pending bets, as does the open tab once the open session takes
    // no bids.
    public void selectSession(int selected) {
        // changed must be computed before session is overwritten on the next line; compared after
        // the assignment it would always be false.
        boolean changed = selected != session;
        session = selected;
        TextView on = selected == 0 ? openTab : closeTab;
        TextView off = selected == 0 ? closeTab : openTab;
        on.setTextColor(getResources().getColor(R.color.accent));
        on.setBackground(getResources().getDrawable(R.drawable.login_button_round));
        off.setTextColor(getResources().getColor(R.color.md_white_1000));
        off.setBackground(getResources().getDrawable(R.drawable.button_gray_round));
        // && binds tighter than ||. The lists clear on any change, or when the open tab is picked
        // while open_av is not "1". Example: open_av "0", session already 0, open tapped again:
        // changed is false, but the second clause still clears.
        if (changed || selected == 0 && !openAvailable.equals("1")) {
            // Entry i of numbers, amounts and types together form one bet, so the three lists are
            // always cleared together.
            numbers.clear();
            amounts.clear();
            types.clear();
            showBets();
        }
    }

    // The typed digit's pannas of each ticked kind, each with the typed amount
    public void addBets() {
        String digit = digitInput.getText().toString();
        // The minimum comes from the stored "min_bet" through storedNumber, with AppConfig.minBet
        // among its inputs. It is read before the checks because the error text also quotes it.
        int minBet = androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", getSharedPreferences("cuevasoft", MODE_PRIVATE), "min_bet");
        // Exactly one character is required.
        if (digit.length() != 1) {
            digitInput.setError("Enter valid number");
        } else if (!spCheck.isChecked() && !dpCheck.isChecked() && !tpCheck.isChecked()) {
            spCheck.setError("Select SP, DP or TP");
        } else if (androidx.fragment.app.ViewHelpers.isEmptyText(amountInput) || androidx.activity.DialogHelpers.parseNumber(amountInput) < minBet) {
            amountInput.setError("Enter amount between " + minBet + " - " + AppConfig.maxBet);
        } else {
            // Pannas of every ticked kind are gathered first and then filtered by digit. With SP
            // and DP ticked, every single and double panna whose digit matches becomes a bet.
            ArrayList<String> pannas = new ArrayList<>();
            if (spCheck.isChecked()) {
                GameNumbers.addSinglePannas(pannas);
            }
            if (dpCheck.isChecked()) {
                GameNumbers.addDoublePannas(pannas);
            }
            if (tpCheck.isChecked()) {
                GameNumbers.addTriplePannas(pannas);
            }
            for (String panna : pannas) {
                // Each matching panna gets the same typed amount and the current session's type:
                // "OPEN" for 0, "CLOSE" for 1.
                if (GameNumbers.digitOf(panna).equals(digit)) {
                    numbers.add(panna);
                    amounts.add(amountInput.getText().toString());
                    types.add(session == 0 ? "OPEN" : "CLOSE");
                }
            }
            // Only the digit is cleared; the amount and the ticks stay for the next digit.
            digitInput.setText("");
            showBets();
        }
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Builds the lock dialog's button listener: DialogActionListener with code 3, bound to
        // this screen and the dialog.
        return d -> new DialogActionListener(this, d, 3);
    }

    /**
     * The submit button: the bet confirmation, or the wallet-short error. Its submit goes to
     * DialogConfirmListener 3, which places the bets.
     */
    public static final class SubmitClickListener extends SubmitButton<SpDpTp> {
        public SubmitClickListener(SpDpTp outer) {
            super(outer);
        }

        @Override
        protected View.OnClickListener placeBets(AlertDialog confirmation) {
            // Receives the confirmation dialog and returns the listener for its submit button.
            return new DialogConfirmListener(this, 3, confirmation);
        }
    }
}
