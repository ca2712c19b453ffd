package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;
import java.util.function.Function;

import app.ui.AppConfig;
import app.ui.BetConfirmDialog;
import app.ui.BetsActionListener;
import app.ui.BetsHistoryAdapter;

/**
 * A market's bet screen and its pending bets: a number, an amount and a session type each, listed
 * in the recycler (a row's delete action drops the bet), with their count and total in the footer,
 * which hides while there are none. The listeners reach the fields by these names; where they use
 * other names for the same things, the screen keeps those too.
 */
public abstract class BetScreen extends LockedScreen implements BetsActionListener {
    public String market;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public int totalAmount;
    public TextView walletView;
    public RecyclerView recyclerView;
    public View footer;
    public TextView totalBids;
    public TextView totalAmountText;

    // The pending bets' views, under the same ids in every bet screen's layout
    protected void findBetViews() {
        recyclerView = findViewById(R.id.recycler);
        footer = findViewById(R.id.footer);
        totalBids = findViewById(R.id.total_bids);
        totalAmountText = findViewById(R.id.total_amount);
    }

    // Back from the lock screen: the wallet may have changed meanwhile
    public void reload() {
        // walletView must be set by the screen before this runs, because findBetViews does not set
        // it.
        walletView.setText(AppConfig.getWalletBalance(this));
    }

    // The total of the pending bets as last shown; a screen whose listeners keep it in another
    // field keeps it there
    protected int betsTotal() {
        return totalAmount;
    }

    protected void setBetsTotal(int total) {
        totalAmount = total;
    }

    // The pending bets, their count and total
    public void showBets() {
        // Rebuilds the adapter on each call, so the rows always match the three lists.
        androidx.fragment.app.ViewHelpers.prepareRecycler(1, recyclerView);
        recyclerView.setAdapter(new BetsHistoryAdapter(numbers, amounts, types, this));
        footer.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        totalBids.setText("" + numbers.size());
        int total = 0;
        // Every amount must be an integer string, or parseInt throws. For example, "10" and "25"
        // give a total of 35 over 2 bids.
        for (String amount : amounts) {
            total += Integer.parseInt(amount);
        }
        // Stored before the confirmation reads it through betsTotal.
        setBetsTotal(total);
        totalAmountText.setText("" + total);
    }

    // A bet's delete button
    @Override
    public void onItemClick(int position) {
        // A stale or out-of-range position is ignored. The three lists are removed at the same
        // index, which keeps them parallel.
        if (position >= 0 && position < numbers.size()) {
            numbers.remove(position);
            amounts.remove(position);
            types.remove(position);
            showBets();
        }
    }

    /**
     * The submit button's work: nothing while there are no bets; else the confirmation of the
     * pending bets (or the wallet-short error), whose submit button gets the listener that submit
     * makes from it, which places the bets.
     */
    public void confirmBets(Function<AlertDialog, View.OnClickListener> submit) {
        if (numbers.isEmpty()) {
            return;
        }
        // The total is the one showBets last stored, not a new sum.
        BetConfirmDialog.show(this, market, numbers, amounts, types, betsTotal(), submit);
    }

    /**
     * A submit button's listener, through which the confirmation's submit listener reaches the
     * screen (as outer).
     */
    public abstract static class SubmitButton<S extends BetScreen> implements View.OnClickListener {
        public final S outer;

        protected SubmitButton(S outer) {
            this.outer = outer;
        }

        // The listener of the confirmation's submit button
        protected abstract View.OnClickListener placeBets(AlertDialog confirmation);

        @Override
        public void onClick(View view) {
            // Each click asks confirmBets again, so an empty list opens no dialog.
            outer.confirmBets(this::placeBets);
        }
    }
}
