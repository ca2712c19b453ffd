/*
 * Handles taps on the panna bulk screen's controls. For the add action it checks the number
 * against validNumbers and the amount against a stored minimum and AppConfig.maxBet, appends the
 * bet to three parallel lists, then rebuilds the bid list and recomputes the count and total.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.sara777.androidmatkaa.single_panna_bulk;

/**
 * Click handler for the panna bulk screen. Action 0 adds a bet, 1 selects "1", and any other
 * action selects "6".
 */
public final class PannaBulkClickListener implements View.OnClickListener {
    /**
     * Set at construction; only 0 and 1 are special, and every other value acts like the "6"
     * button.
     */
    public final int action;
    public final single_panna_bulk pannaBulkScreen;

    public PannaBulkClickListener(single_panna_bulk screen, int action) {
        this.action = action;
        this.pannaBulkScreen = screen;
    }

    @Override public final void onClick(View view) {
        single_panna_bulk pannaBulkScreen = this.pannaBulkScreen;
        switch (this.action) {
            case 0:
                // A number is accepted only when it is non-empty and present in validNumbers;
                // otherwise the error is set and nothing is added.
                if (pannaBulkScreen.numberInput.getText().toString().isEmpty() || !pannaBulkScreen.validNumbers.contains(pannaBulkScreen.numberInput.getText().toString())) {
                    pannaBulkScreen.numberInput.setError("Enter valid number");
                    return;
                }
                // Amount must be filled in and between the stored minimum bet and AppConfig.maxBet
                if (androidx.fragment.app.ViewHelpers.isEmptyText(pannaBulkScreen.amountInput) || androidx.activity.DialogHelpers.parseNumber(pannaBulkScreen.amountInput) < androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", pannaBulkScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") || androidx.activity.DialogHelpers.parseNumber(pannaBulkScreen.amountInput) > AppConfig.maxBet) {
                    // The minimum is read again from the stored min_bet value with
                    // AppConfig.minBet alongside, so the message matches the check above.
                    pannaBulkScreen.amountInput.setError("Enter amount between " + androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", pannaBulkScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
                    return;
                }
                // numbers, amounts and types are appended together, so index i in each
                // describes the same bet.
                pannaBulkScreen.numbers.add(pannaBulkScreen.numberInput.getText().toString());
                androidx.activity.DialogHelpers.addText(pannaBulkScreen.amountInput, pannaBulkScreen.amounts);
                if (pannaBulkScreen.game.equals("jodi")) {
                    pannaBulkScreen.types.add("");
                } else {
                    // selectedSession 0 tags the bet OPEN and any other value tags it CLOSE; jodi
                    // bets get an empty type.
                    pannaBulkScreen.types.add(pannaBulkScreen.selectedSession == 0 ? "OPEN" : "CLOSE");
                }
                // A fresh adapter over the same three lists is set on each add, so the list shows
                // every bet so far.
                BetsHistoryAdapter betsHistoryAdapter = new BetsHistoryAdapter(pannaBulkScreen.numbers, pannaBulkScreen.amounts, pannaBulkScreen.types, pannaBulkScreen);
                androidx.fragment.app.ViewHelpers.prepareRecycler(1, pannaBulkScreen.recyclerView);
                pannaBulkScreen.recyclerView.setAdapter(betsHistoryAdapter);
                if (pannaBulkScreen.numbers.size() > 0) {
                    pannaBulkScreen.bidsLayout.setVisibility(View.VISIBLE);
                } else {
                    pannaBulkScreen.bidsLayout.setVisibility(View.GONE);
                }
                androidx.activity.DialogHelpers.showCount(pannaBulkScreen.numbers, new StringBuilder(), "", pannaBulkScreen.totalBidsView);
                pannaBulkScreen.totalAmount = 0;
                // The total is rebuilt from all amounts each time instead of being incremented;
                // amounts 10 and 25 give 35. Each entry must parse as an int.
                for (int i = 0; i < pannaBulkScreen.amounts.size(); i++) {
                    pannaBulkScreen.totalAmount = Integer.parseInt(pannaBulkScreen.amounts.get(i)) + pannaBulkScreen.totalAmount;
                }
                androidx.fragment.app.ViewHelpers.showNumber(new StringBuilder(), pannaBulkScreen.totalAmount, "", pannaBulkScreen.totalAmountView);
                // The inputs are cleared only after a bet is stored, so a rejected entry stays
                // editable.
                pannaBulkScreen.numberInput.setText("");
                pannaBulkScreen.amountInput.setText("");
                return;
            case 1:
                pannaBulkScreen.selectDigit("1");
                return;
            default:
                pannaBulkScreen.selectDigit("6");
                return;
        }
    }
}
