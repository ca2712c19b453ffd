/*
 * Handles the bulk bid screen's clicks by changing the screen's shared state directly: its number,
 * amount and bet-type lists, ten amount fields, summary and total views, and the open and close
 * tabs. The two mode kinds set session to 0 or 1, empty every list and amount field, then refresh
 * the shown bid count and total and highlight the chosen tab while greying the other. The digit
 * kinds only hand a digit to the screen's selectDigit and touch nothing else.
 */
package app.ui;

import android.view.View;

import com.lion47.R;
import com.sara777.androidmatkaa.main_bulk;

import java.util.ArrayList;

/**
 * Serves the bulk bid screen's buttons. Kind 0 and any kind outside 0 to 2 select a digit; kinds 1
 * and 2 switch the entry mode and reset every entered bid.
 */
public final class BulkButtonListener implements View.OnClickListener {
    // Selects which of the bulk screen's buttons this listener serves.
    public final int kind;
    public final main_bulk activity;

    public BulkButtonListener(main_bulk activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Shared loop index, still 0 whenever a loop that uses it starts; the first loop in case 1
        // has its own index, so this one is still 0 for the second reset loop.
        int i = 0;
        main_bulk activity = this.activity;
        switch (kind) {
            case 0:
                // Kind 0 passes digit "6" to selectDigit; the default branch below passes "3".
                activity.selectDigit("6");
                return;
            case 1: {
                // Session 0 goes with the open tab highlighted below; the lists are cleared first
                // so no bid from the other mode carries over.
                activity.session = 0;
                ArrayList<String> numbers = activity.numbers;
                numbers.clear();
                ArrayList<String> amounts = activity.amounts;
                amounts.clear();
                ArrayList<String> betTypes = activity.betTypes;
                betTypes.clear();
                // Each of the ten amount fields is emptied so no earlier amount stays visible
                // after the switch.
                activity.amountInput0.setText("");
                activity.amountInput1.setText("");
                activity.amountInput2.setText("");
                activity.amountInput3.setText("");
                activity.amountInput4.setText("");
                activity.amountInput5.setText("");
                activity.amountInput6.setText("");
                activity.amountInput7.setText("");
                activity.amountInput8.setText("");
                activity.amountInput9.setText("");
                // The lists were just cleared, so this branch always hides the summary.
                if (numbers.size() > 0) {
                    activity.summaryLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.summaryLayout.setVisibility(View.GONE);
                }
                // The count view is refreshed from the now-empty numbers list.
                androidx.activity.DialogHelpers.showCount(numbers, new StringBuilder(), "", activity.totalBidsText);
                // The total is rebuilt by summing the amounts as ints; with the list just cleared
                // the loop body never runs and the total stays 0.
                activity.totalAmount = 0;
                for (int i1 = 0; i1 < amounts.size(); i1++) {
                    activity.totalAmount = Integer.parseInt(amounts.get(i1)) + activity.totalAmount;
                }
                // The total view is refreshed after the loop, so it shows the recomputed sum.
                androidx.fragment.app.ViewHelpers.showNumber(new StringBuilder(), activity.totalAmount, "", activity.totalAmountText);
                // Open tab gets accent text on the rounded login background and the close tab
                // white text on grey, marking open as the active mode.
                activity.openTab.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openTab.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeTab.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.closeTab.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                // When openAvailable is anything other than "1" the same reset runs once more; the
                // screen still ends with session 0 and the open tab highlighted.
                if (!activity.openAvailable.equals("1")) {
                    numbers.clear();
                    amounts.clear();
                    betTypes.clear();
                    activity.amountInput0.setText("");
                    activity.amountInput1.setText("");
                    activity.amountInput2.setText("");
                    activity.amountInput3.setText("");
                    activity.amountInput4.setText("");
                    activity.amountInput5.setText("");
                    activity.amountInput6.setText("");
                    activity.amountInput7.setText("");
                    activity.amountInput8.setText("");
                    activity.amountInput9.setText("");
                    if (numbers.size() > 0) {
                        activity.summaryLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.summaryLayout.setVisibility(View.GONE);
                    }
                    androidx.activity.DialogHelpers.showCount(numbers, new StringBuilder(), "", activity.totalBidsText);
                    activity.totalAmount = 0;
                    for (; i < amounts.size(); i++) {
                        activity.totalAmount = Integer.parseInt(amounts.get(i)) + activity.totalAmount;
                    }
                    androidx.fragment.app.ViewHelpers.showNumber(new StringBuilder(), activity.totalAmount, "", activity.totalAmountText);
                }
                return;
            }
            case 2: {
                // Session 1 goes with the close tab highlighted below; the reset matches case 1
                // except that the tab colours are swapped before the summary refresh and no
                // openAvailable check follows.
                activity.session = 1;
                ArrayList<String> numbers = activity.numbers;
                numbers.clear();
                ArrayList<String> amounts = activity.amounts;
                amounts.clear();
                activity.betTypes.clear();
                activity.amountInput0.setText("");
                activity.amountInput1.setText("");
                activity.amountInput2.setText("");
                activity.amountInput3.setText("");
                activity.amountInput4.setText("");
                activity.amountInput5.setText("");
                activity.amountInput6.setText("");
                activity.amountInput7.setText("");
                activity.amountInput8.setText("");
                activity.amountInput9.setText("");
                activity.closeTab.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.closeTab.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.openTab.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openTab.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                if (numbers.size() > 0) {
                    activity.summaryLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.summaryLayout.setVisibility(View.GONE);
                }
                androidx.activity.DialogHelpers.showCount(numbers, new StringBuilder(), "", activity.totalBidsText);
                activity.totalAmount = 0;
                // Uses the shared index, which is 0 here; with amounts just cleared the total
                // stays 0.
                for (; i < amounts.size(); i++) {
                    activity.totalAmount = Integer.parseInt(amounts.get(i)) + activity.totalAmount;
                }
                androidx.fragment.app.ViewHelpers.showNumber(new StringBuilder(), activity.totalAmount, "", activity.totalAmountText);
                return;
            }
            default:
                activity.selectDigit("3");
                return;
        }
    }
}
