/*
 * Handles two button actions on the odd/even betting screen, chosen by the action code given at
 * construction. Action 0 checks the wallet against the running total, then shows either a
 * confirmation dialog listing every pending bet or an error dialog. Any other action checks the
 * typed amount and appends five digits of the chosen parity to the screen's three parallel lists
 * of numbers, amounts and session types. It then rebuilds the bet list and recomputes the count
 * and total. The confirmation's submit button hands off to DialogActionListener with type 2, which
 * sends the bets.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.DialogHelpers;
import androidx.fragment.app.ViewHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.OddEven;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class BetClickListener implements View.OnClickListener {
    public final int action;
    public final OddEven game;

    @Override
    public void onClick(View view) {
        OddEven screen = game;
        // Action 0 is the confirm step; every other value takes the add-bets path further down.
        if (action == 0) {
            // Goes on only when AppConfig reports the balance covers totalAmount, which the add
            // path keeps equal to the sum of the amounts list.
            if (AppConfig.hasEnoughBalance(screen, screen.totalAmount)) {
                screen.numbersJoined = "";
                screen.typesJoined = "";
                ArrayList numbers = screen.numbers;
                // Comma separated, e.g. numbers 1,3,5,7,9 become "1,3,5,7,9"; the joined strings
                // are stored on the screen for the later submit.
                screen.numbersJoined = TextUtils.join(",", numbers);
                TextUtils.join(",", screen.amounts);
                ArrayList<String> types = screen.types;
                screen.typesJoined = TextUtils.join(",", types);
                AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                View dialogView = LayoutInflater.from(screen).inflate(R.layout.bet_confirm, null);
                builder.setView(dialogView);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                TextView title = dialogView.findViewById(R.id.title);
                RecyclerView recycler = dialogView.findViewById(R.id.recycler);
                TextView totalBidsView = dialogView.findViewById(R.id.total_bid);
                TextView totalAmountView = dialogView.findViewById(R.id.total_amount);
                TextView cancel = dialogView.findViewById(R.id.cancel);
                View submit = dialogView.findViewById(R.id.submit);
                TextView balanceBefore = dialogView.findViewById(R.id.before_deduction);
                TextView balanceAfter = dialogView.findViewById(R.id.after_deduction);
                // The title date uses the day, short month name and four-digit year in the device
                // locale.
                String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                title.setText(screen.market + " - " + date);
                // One bid per entry in numbers, so adding odd twice shows 10.
                totalBidsView.setText(numbers.size() + "");
                totalAmountView.setText(screen.totalAmount + "");
                balanceBefore.setText(AppConfig.getWalletBalance(screen));
                balanceAfter.setText(AppConfig.getBalanceAfterDeduction(screen, screen.totalAmount));
                // The adapter gets the three parallel lists, so each row shows a number with its
                // amount and session.
                BetsConfirmAdapter betsConfirmAdapter = new BetsConfirmAdapter(numbers, screen.amounts, types);
                recycler.setLayoutManager(new LinearLayoutManager(screen));
                recycler.setAdapter(betsConfirmAdapter);
                // Type 2 makes DialogActionListener dismiss this dialog and submit this screen's
                // bets.
                submit.setOnClickListener(new DialogActionListener(screen, dialog, 2));
                cancel.setOnClickListener(new AlertCloseListener(dialog, 2));
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                return;
            }
            // Reached when the balance check fails: an error layout is shown instead, and its
            // close button dismisses it.
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(screen);
            View errorView = LayoutInflater.from(screen).inflate(R.layout.msg_dialog_error, null);
            TextView close = errorView.findViewById(R.id.close);
            TextView msg = errorView.findViewById(R.id.msg);
            AlertDialog errorDialog = DialogHelpers.createDialog(errorBuilder, errorView, false);
            close.setOnClickListener(new DialogDismissListener2(errorDialog, 2));
            errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            errorDialog.show();
            return;
        }
        // An empty amount or an amount below 10 or above AppConfig.maxBet is rejected before
        // anything is added to the lists.
        if (ViewHelpers.isEmptyText(screen.amountInput) || DialogHelpers.parseNumber(screen.amountInput) < 10 || DialogHelpers.parseNumber(screen.amountInput) > AppConfig.maxBet) {
            screen.amountInput.setError("Enter amount between 10 - " + AppConfig.maxBet);
            return;
        }
        // The odd option adds 1,3,5,7,9; otherwise 0,2,4,6,8 are added; five digits either way.
        if (screen.oddOption.isChecked()) {
            ArrayList<String> numbers = screen.numbers;
            DialogHelpers.addAll(numbers, "1", "3", "5", "7");
            numbers.add("9");
        } else {
            ArrayList<String> numbers = screen.numbers;
            DialogHelpers.addAll(numbers, "0", "2", "4", "6");
            numbers.add("8");
        }
        ArrayList<String> amounts = screen.amounts;
        // Five calls, one for each digit just added, so amounts stays index-aligned with numbers.
        DialogHelpers.addText(screen.amountInput, amounts);
        DialogHelpers.addText(screen.amountInput, amounts);
        DialogHelpers.addText(screen.amountInput, amounts);
        DialogHelpers.addText(screen.amountInput, amounts);
        DialogHelpers.addText(screen.amountInput, amounts);
        // Session 0 tags the five new entries OPEN; any other value tags them CLOSE, keeping types
        // the same length as numbers.
        if (screen.session == 0) {
            ArrayList<String> types = screen.types;
            DialogHelpers.addAll(types, "OPEN", "OPEN", "OPEN", "OPEN");
            types.add("OPEN");
        } else {
            ArrayList<String> types = screen.types;
            DialogHelpers.addAll(types, "CLOSE", "CLOSE", "CLOSE", "CLOSE");
            types.add("CLOSE");
        }
        // A new adapter over the same lists is set on each add, so the list shows every bet added
        // so far.
        BetsHistoryAdapter betsHistoryAdapter = new BetsHistoryAdapter(screen.numbers, screen.amounts, screen.types, screen);
        ViewHelpers.prepareRecycler(1, screen.recyclerView);
        screen.recyclerView.setAdapter(betsHistoryAdapter);
        // The submit area is shown only once at least one bid exists.
        if (screen.numbers.size() > 0) {
            screen.submitLayout.setVisibility(View.VISIBLE);
        } else {
            screen.submitLayout.setVisibility(View.GONE);
        }
        DialogHelpers.showCount(screen.numbers, new StringBuilder(), "", screen.totalBidsView);
        // The total is rebuilt from scratch by parsing each stored amount; e.g. two adds of 20
        // leave ten entries of 20, giving 200.
        screen.totalAmount = 0;
        for (int i = 0; i < screen.amounts.size(); i++) {
            screen.totalAmount = Integer.parseInt(screen.amounts.get(i)) + screen.totalAmount;
        }
        ViewHelpers.showNumber(new StringBuilder(), screen.totalAmount, "", screen.totalAmountView);
    }

    /**
     * Action 0 selects the confirm step; any other value selects the add step.
     */
    public BetClickListener(OddEven game, int action) {
        this.action = action;
        this.game = game;
    }
}
