/*
 * Runs the bulk panna bet screen on top of ListBetScreen. setUp loads the layout and returns
 * whether the open session takes bids. The tabs record the session in selectedSession, and bets
 * collect in the inherited numbers, amounts and types lists, which showBets draws. A digit key
 * adds one bet for every listed panna whose GameNumbers.digitOf value matches the key, each with
 * the typed amount. The other keys and buttons get listener objects that receive this activity and
 * an index.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.function.Function;

import app.dispatch.DispatchListener;
import app.ui.AppConfig;
import app.ui.BetConfirmClickListener;
import app.ui.BetConfirmListener;
import app.ui.GameNumbers;
import app.ui.PannaBulkClickListener;
import app.ui.PannaTabClickListener;
import app.ui.SinglePannaBulkClickListener;

/**
 * Panna bets in bulk: a typed panna from the list, or a digit key that bets the amount on every
 * panna of the list whose digits add up to that digit (last digit of the sum).
 */
public class single_panna_bulk extends ListBetScreen {
    public static int counter;
    public static int code;
    public static int state;
    // "1" while the market's open session takes bids
    public String openAvailable = "";
    /**
     * selectClose sets 1. selectDigit treats 0 as the open session and any other value as the
     * close session.
     */
    public int selectedSession;
    public String numbersJoined = "";
    public String typesJoined = "";
    public TextView openTab;
    public TextView closeTab;
    // The bets' count, total and footer, under the names the listeners use
    public TextView totalBidsView;
    public TextView totalAmountView;
    public View bidsLayout;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(23, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openAvailable = setUp(R.layout.single_panna_bulk);
        openTab = findViewById(R.id.open_session);
        closeTab = findViewById(R.id.close_session);
        // These aliases copy the references the inherited fields hold now, after setUp. If
        // totalBids, totalAmountText or footer were later assigned again, the aliases would still
        // point to the old views.
        totalBidsView = totalBids;
        totalAmountView = totalAmountText;
        bidsLayout = footer;
        findViewById(R.id.back).setOnClickListener(v -> finish());
        openTab.setOnClickListener(new PannaTabClickListener(this, 0));
        closeTab.setOnClickListener(v -> selectClose());
        findViewById(R.id.add).setOnClickListener(new PannaBulkClickListener(this, 0));
        findViewById(R.id.digit0).setOnClickListener(new PannaTabClickListener(this, 1));
        findViewById(R.id.digit1).setOnClickListener(new PannaBulkClickListener(this, 1));
        findViewById(R.id.digit2).setOnClickListener(new BetConfirmClickListener(this, 1));
        findViewById(R.id.digit3).setOnClickListener(new SinglePannaBulkClickListener(this, 0));
        findViewById(R.id.digit4).setOnClickListener(new PannaTabClickListener(this, 2));
        findViewById(R.id.digit5).setOnClickListener(v -> selectDigit("5"));
        findViewById(R.id.digit6).setOnClickListener(new PannaBulkClickListener(this, 2));
        findViewById(R.id.digit7).setOnClickListener(new BetConfirmClickListener(this, 2));
        findViewById(R.id.digit8).setOnClickListener(new SinglePannaBulkClickListener(this, 1));
        findViewById(R.id.digit9).setOnClickListener(new PannaTabClickListener(this, 3));
        findViewById(R.id.submit).setOnClickListener(new BetConfirmClickListener(this, 0));
        // When the open session takes no bids, the close tab is styled directly through
        // selectClose instead of by a click. selectedSession then starts at 1.
        if (openAvailable.equals("1")) {
            openTab.performClick();
        } else {
            selectClose();
        }
        // The bets are drawn only after the session tab is settled, so the first display matches
        // the chosen session.
        showBets();
        reload();
    }

    // The close session tab
    public void selectClose() {
        // The session is set first, then the colours. The close tab gets accent text on the
        // login_button_round background, and the open tab gets white text on the gray button.
        selectedSession = 1;
        closeTab.setTextColor(getResources().getColor(R.color.accent));
        closeTab.setBackground(getResources().getDrawable(R.drawable.login_button_round));
        openTab.setTextColor(getResources().getColor(R.color.md_white_1000));
        openTab.setBackground(getResources().getDrawable(R.drawable.button_gray_round));
    }

    // A digit key: the amount on every panna of the list that stands for the digit
    public void selectDigit(String digit) {
        // storedNumber reads the least stake from the min_bet preference, and AppConfig.minBet is
        // passed to it as well. The error text below quotes this value together with
        // AppConfig.maxBet.
        int minBet = androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", getSharedPreferences("cuevasoft", MODE_PRIVATE), "min_bet");
        // A blank field is refused before parseNumber runs. For example, with a minimum of 10, an
        // amount of 5 sets the error and returns, leaving the three lists unchanged.
        if (androidx.fragment.app.ViewHelpers.isEmptyText(amountInput) || androidx.activity.DialogHelpers.parseNumber(amountInput) < minBet) {
            amountInput.setError("Enter amount between " + minBet + " - " + AppConfig.maxBet);
            return;
        }
        // Every listed panna is tested, so one key press can add many bets. Under the sum rule in
        // the class note, key 5 matches both 230 (2+3+0=5) and 456 (sum 15).
        for (String panna : validNumbers) {
            if (GameNumbers.digitOf(panna).equals(digit)) {
                numbers.add(panna);
                // Every bet added by one press gets the same amount text, read from the field at
                // that moment.
                amounts.add(amountInput.getText().toString());
                // Jodi bets get an empty type. Otherwise selectedSession 0 gives OPEN and any
                // other value gives CLOSE. The three lists grow together, so index i in each list
                // describes the same bet.
                types.add(game.equals("jodi") ? "" : selectedSession == 0 ? "OPEN" : "CLOSE");
            }
        }
        // One redraw after the loop shows all bets added by the press.
        showBets();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The listener is built around the lock dialog it is handed, with the fixed index 18.
        return d -> new BetConfirmListener(this, 18, d);
    }
}
