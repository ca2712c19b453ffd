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

/**
 * Action 0 is the submit button: it checks the balance, then shows a confirmation dialog. Any
 * other action adds a five-number odd or even set, taken from amountInput, to the pending list.
 */
public final class BetClickListener implements View.OnClickListener {
    public final int action;
    public final OddEven game;

    @Override
    public void onClick(View view) {
        OddEven game2 = game;
        if (action == 0) {
            // The confirmation dialog is shown only when the balance covers totalAmount. Otherwise
            // an error dialog is shown and nothing is joined.
            if (AppConfig.hasEnoughBalance(game2, game2.totalAmount)) {
                game2.numbersJoined = "";
                game2.typesJoined = "";
                ArrayList arrayList = game2.numbers;
                game2.numbersJoined = TextUtils.join(",", arrayList);
                TextUtils.join(",", game2.amounts);
                ArrayList<String> stringArrayList = game2.types;
                game2.typesJoined = TextUtils.join(",", stringArrayList);
                AlertDialog.Builder builder = new AlertDialog.Builder(game2);
                View inflate = LayoutInflater.from(game2).inflate(R.layout.bet_confirm, null);
                builder.setView(inflate);
                builder.setCancelable(true);
                AlertDialog create = builder.create();
                TextView title = inflate.findViewById(R.id.title);
                RecyclerView view2 = inflate.findViewById(R.id.recycler);
                TextView textView = inflate.findViewById(R.id.total_bid);
                TextView textView2 = inflate.findViewById(R.id.total_amount);
                TextView cancel = inflate.findViewById(R.id.cancel);
                View submit = inflate.findViewById(R.id.submit);
                TextView textView3 = inflate.findViewById(R.id.before_deduction);
                TextView textView4 = inflate.findViewById(R.id.after_deduction);
                String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                title.setText(game2.market + " - " + format);
                // The bid count is the number of entries in `numbers`.
                textView.setText(arrayList.size() + "");
                textView2.setText(game2.totalAmount + "");
                textView3.setText(AppConfig.getWalletBalance(game2));
                textView4.setText(AppConfig.getBalanceAfterDeduction(game2, game2.totalAmount));
                BetsConfirmAdapter betsConfirmAdapter = new BetsConfirmAdapter(arrayList, game2.amounts, stringArrayList);
                view2.setLayoutManager(new LinearLayoutManager(game2));
                view2.setAdapter(betsConfirmAdapter);
                // Submit hands off to DialogActionListener type 2, whose cast requires this
                // OddEven as owner.
                submit.setOnClickListener(new DialogActionListener(game2, create, 2));
                cancel.setOnClickListener(new AlertCloseListener(create, 2));
                create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                create.show();
                return;
            }
            AlertDialog.Builder builder2 = new AlertDialog.Builder(game2);
            View inflate2 = LayoutInflater.from(game2).inflate(R.layout.msg_dialog_error, null);
            TextView textView5 = inflate2.findViewById(R.id.close);
            TextView msg = inflate2.findViewById(R.id.msg);
            AlertDialog create2 = DialogHelpers.createDialog(builder2, inflate2, false);
            textView5.setOnClickListener(new DialogDismissListener2(create2, 2));
            create2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            create2.show();
            return;
        }
        // An empty amount or an amount below 10 or above AppConfig.maxBet is rejected before
        // anything is added to the lists.
        if (ViewHelpers.isEmptyText(game2.amountInput) || DialogHelpers.parseNumber(game2.amountInput) < 10 || DialogHelpers.parseNumber(game2.amountInput) > AppConfig.maxBet) {
            game2.amountInput.setError("Enter amount between 10 - " + AppConfig.maxBet);
            return;
        }
        // A checked odd option gives 1, 3, 5, 7, 9. Otherwise the numbers are 0, 2, 4, 6, 8.
        if (game2.oddOption.isChecked()) {
            ArrayList<String> arrayList2 = game2.numbers;
            DialogHelpers.addAll(arrayList2, "1", "3", "5", "7");
            arrayList2.add("9");
        } else {
            ArrayList<String> arrayList3 = game2.numbers;
            DialogHelpers.addAll(arrayList3, "0", "2", "4", "6");
            arrayList3.add("8");
        }
        ArrayList<String> arrayList4 = game2.amounts;
        DialogHelpers.addText(game2.amountInput, arrayList4);
        DialogHelpers.addText(game2.amountInput, arrayList4);
        DialogHelpers.addText(game2.amountInput, arrayList4);
        DialogHelpers.addText(game2.amountInput, arrayList4);
        DialogHelpers.addText(game2.amountInput, arrayList4);
        // Session 0 tags the added bets OPEN. Any other session tags them CLOSE.
        if (game2.session == 0) {
            ArrayList<String> arrayList5 = game2.types;
            DialogHelpers.addAll(arrayList5, "OPEN", "OPEN", "OPEN", "OPEN");
            arrayList5.add("OPEN");
        } else {
            ArrayList<String> arrayList6 = game2.types;
            DialogHelpers.addAll(arrayList6, "CLOSE", "CLOSE", "CLOSE", "CLOSE");
            arrayList6.add("CLOSE");
        }
        BetsHistoryAdapter betsHistoryAdapter = new BetsHistoryAdapter(game2.numbers, game2.amounts, game2.types, game2);
        ViewHelpers.prepareRecycler(1, game2.recyclerView);
        game2.recyclerView.setAdapter(betsHistoryAdapter);
        // The submit bar is visible only while at least one bet is pending.
        if (game2.numbers.size() > 0) {
            game2.submitLayout.setVisibility(View.VISIBLE);
        } else {
            game2.submitLayout.setVisibility(View.GONE);
        }
        DialogHelpers.showCount(game2.numbers, new StringBuilder(), "", game2.totalBidsView);
        // The total is rebuilt from every stored amount, not just the new ones. For example, one
        // odd set of 10 each gives 50, and adding an even set of 20 each gives 150. Each amount
        // must parse as an int, or parseInt throws.
        game2.totalAmount = 0;
        for (int i4 = 0; i4 < game2.amounts.size(); i4++) {
            game2.totalAmount = Integer.parseInt(game2.amounts.get(i4)) + game2.totalAmount;
        }
        ViewHelpers.showNumber(new StringBuilder(), game2.totalAmount, "", game2.totalAmountView);
    }

    public BetClickListener(OddEven betsListenerActivity, int i) {
        this.action = i;
        this.game = betsListenerActivity;
    }
}
