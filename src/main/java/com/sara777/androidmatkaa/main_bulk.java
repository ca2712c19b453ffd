/*
 * Reads the market, game, timing, open-session flag and allowed-number list from the launching
 * intent, then wires the session tabs, the digit keys and submit to listener objects that hold
 * this activity. selectDigit checks a digit's amount against the allowed list and the stored
 * minimum. It then appends the bet to three parallel lists, clears the field and calls showBets,
 * which rebuilds the count and total from those lists. The wallet text is filled at start and
 * again each time the lock-screen launcher returns.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.ArrayList;
import java.util.function.Function;

import app.click.ClickHandler;
import app.ui.AppConfig;
import app.ui.BetButtonClickListener;
import app.ui.BulkButtonListener;
import app.ui.BulkClickListener;
import app.ui.BulkCloseListener;
import app.ui.BulkDialogClickListener;
import app.ui.BulkLongClickListener;
import app.ui.BulkFourEightLongClickListener;
import app.ui.BulkOneLongClickListener;
import app.ui.BulkThreeSevenLongClickListener;
import app.ui.BulkTwoSixLongClickListener;
import app.ui.MainBulkClickListener;

/**
 * Single digits in bulk: each digit 0 to 9 has its own amount field, and its key (tap or long
 * press) bets that amount on the digit.
 */
public class main_bulk extends LockedScreen {
    public static int flag;
    public static int state;
    public static int H0;
    public static int marker;
    public String market = "";
    public String game = "";
    public String timing = "";
    // "1" while the open session takes bids
    public String openAvailable = "";
    /**
     * When selectDigit labels a bet, 0 gives "OPEN" and any other value gives "CLOSE".
     */
    public int session;
    /**
     * A copy of session, taken by the last accepted bet.
     */
    public int betType;
    /**
     * Digits allowed for this market; while it is empty, selectDigit lets any digit through.
     */
    public ArrayList<String> validNumbers = new ArrayList<>();
    /**
     * numbers, amounts and betTypes are parallel: index i of each describes the same pending bet,
     * so they must grow together, as selectDigit does.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> betTypes = new ArrayList<>();
    /**
     * Rebuilt from zero by every showBets call and not updated anywhere else.
     */
    public int totalAmount;
    public String joinedNumbers = "";
    // The bets' sessions, joined by the confirmation
    public String typesJoined = "";
    public EditText amountInput0;
    public EditText amountInput1;
    public EditText amountInput2;
    public EditText amountInput3;
    public EditText amountInput4;
    public EditText amountInput5;
    public EditText amountInput6;
    public EditText amountInput7;
    public EditText amountInput8;
    public EditText amountInput9;
    public TextView openTab;
    public TextView closeTab;
    public TextView walletView;
    public TextView totalBidsText;
    public TextView totalAmountText;
    public View summaryLayout;
    /**
     * Whatever result the launched activity returns, the wallet text is read again.
     */
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> showWallet());

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_bulk);
        Intent intent = getIntent();
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        game = intent.hasExtra("game") ? intent.getStringExtra("game") : "";
        timing = intent.hasExtra("timing") ? intent.getStringExtra("timing") : "";
        openAvailable = intent.hasExtra("open_av") ? intent.getStringExtra("open_av") : "";
        // The unchecked cast below expects the sender to have put an ArrayList of strings under
        // "list"; any other type would throw ClassCastException here.
        if (intent.getSerializableExtra("list") != null) {
            validNumbers.addAll((ArrayList<String>) intent.getSerializableExtra("list"));
        }
        ((TextView) findViewById(R.id.title)).setText(market + (timing.isEmpty() || market.endsWith(timing) ? "" : " " + timing));
        walletView = findViewById(R.id.wallet);
        amountInput0 = findViewById(R.id.amount0);
        amountInput1 = findViewById(R.id.amount1);
        amountInput2 = findViewById(R.id.amount2);
        amountInput3 = findViewById(R.id.amount3);
        amountInput4 = findViewById(R.id.amount4);
        amountInput5 = findViewById(R.id.amount5);
        amountInput6 = findViewById(R.id.amount6);
        amountInput7 = findViewById(R.id.amount7);
        amountInput8 = findViewById(R.id.amount8);
        amountInput9 = findViewById(R.id.amount9);
        openTab = findViewById(R.id.open_session);
        closeTab = findViewById(R.id.close_session);
        totalBidsText = findViewById(R.id.total_bids);
        totalAmountText = findViewById(R.id.total_amount);
        summaryLayout = findViewById(R.id.footer);
        findViewById(R.id.back).setOnClickListener(new BulkCloseListener(this));
        openTab.setOnClickListener(new BulkButtonListener(this, 1));
        closeTab.setOnClickListener(new BulkButtonListener(this, 2));
        findViewById(R.id.submit).setOnClickListener(new BetButtonClickListener(this, 1));
        // Keys do not map to listeners in digit order (key0 gets MainBulkClickListener with 1,
        // key8 the same class with 0), so a change must follow the listeners' code, not a pattern.
        findViewById(R.id.key0).setOnClickListener(new MainBulkClickListener(this, 1));
        findViewById(R.id.key1).setOnClickListener(new BulkClickListener(this, 1));
        findViewById(R.id.key2).setOnClickListener(new ClickHandler(19, this));
        findViewById(R.id.key3).setOnClickListener(new BulkButtonListener(this, 3));
        findViewById(R.id.key4).setOnClickListener(new BetButtonClickListener(this, 2));
        findViewById(R.id.key5).setOnClickListener(new MainBulkClickListener(this, 2));
        findViewById(R.id.key6).setOnClickListener(new BulkButtonListener(this, 0));
        findViewById(R.id.key7).setOnClickListener(new BetButtonClickListener(this, 0));
        findViewById(R.id.key8).setOnClickListener(new MainBulkClickListener(this, 0));
        findViewById(R.id.key9).setOnClickListener(new BulkClickListener(this, 0));
        // Long presses reuse a few classes, and instances of the same class are told apart by
        // their second argument, 0, 1 or 2.
        findViewById(R.id.key0).setOnLongClickListener(new BulkLongClickListener(this, 0));
        findViewById(R.id.key1).setOnLongClickListener(new BulkOneLongClickListener(this));
        findViewById(R.id.key2).setOnLongClickListener(new BulkTwoSixLongClickListener(this, 0));
        findViewById(R.id.key3).setOnLongClickListener(new BulkThreeSevenLongClickListener(this, 0));
        findViewById(R.id.key4).setOnLongClickListener(new BulkFourEightLongClickListener(this, 0));
        findViewById(R.id.key5).setOnLongClickListener(new BulkLongClickListener(this, 1));
        findViewById(R.id.key6).setOnLongClickListener(new BulkTwoSixLongClickListener(this, 1));
        findViewById(R.id.key7).setOnLongClickListener(new BulkThreeSevenLongClickListener(this, 1));
        findViewById(R.id.key8).setOnLongClickListener(new BulkFourEightLongClickListener(this, 1));
        findViewById(R.id.key9).setOnLongClickListener(new BulkLongClickListener(this, 2));
        (openAvailable.equals("1") ? openTab : closeTab).performClick();
        // With no bets yet, this hides the footer and shows 0 bids and 0 total.
        showBets();
        showWallet();
    }

    /**
     * Maps a digit to its field; anything outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    private EditText amountInput(int digit) {
        EditText[] inputs = {amountInput0, amountInput1, amountInput2, amountInput3, amountInput4,
                amountInput5, amountInput6, amountInput7, amountInput8, amountInput9};
        return inputs[digit];
    }

    // A digit key: the digit's amount field becomes a bet on it
    public void selectDigit(String digit) {
        // A non-numeric digit string throws NumberFormatException here, before any check runs.
        EditText input = amountInput(Integer.parseInt(digit));
        // storedNumber is given AppConfig.minBet and the "min_bet" key of the "cuevasoft"
        // preferences.
        int minBet = androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", getSharedPreferences("cuevasoft", MODE_PRIVATE), "min_bet");
        // The allowed-list check comes first, so a digit missing from a non-empty list is refused
        // whatever its amount.
        if (!validNumbers.isEmpty() && !validNumbers.contains(digit)) {
            input.setError("Enter valid number");
        } else if (androidx.fragment.app.ViewHelpers.isEmptyText(input) || androidx.activity.DialogHelpers.parseNumber(input) < minBet) {
            input.setError("Enter amount between " + minBet + " - " + AppConfig.maxBet);
        } else {
            numbers.add(digit);
            // The amount is kept as text, and showBets parses it later.
            amounts.add(input.getText().toString());
            betTypes.add(session == 0 ? "OPEN" : "CLOSE");
            betType = session;
            // Once the field is cleared, a second tap on the same key fails the empty check
            // instead of queuing the amount twice.
            input.setText("");
            showBets();
        }
    }

    public void showWallet() {
        walletView.setText(AppConfig.getWalletBalance(this));
    }

    // The count and total of the pending bets
    public void showBets() {
        // The footer shows only while at least one bet is pending.
        summaryLayout.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        totalBidsText.setText("" + numbers.size());
        totalAmount = 0;
        // Example: amounts "10" and "25" give a total of 35 with 2 bids. A stored amount that is
        // not an integer would throw here.
        for (String amount : amounts) {
            totalAmount += Integer.parseInt(amount);
        }
        totalAmountText.setText("" + totalAmount);
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Gives LockedScreen a factory that builds the dialog's click listener from the
        // AlertDialog it is handed.
        return d -> new BulkDialogClickListener(this, d, 0);
    }
}
