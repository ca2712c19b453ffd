/*
 * Shows every number of the passed list in a four-column grid with an amount field, and turns the
 * filled ones into bets. The adapter and this screen share the bidAmounts map, and the adapter
 * reports each change through onAmountChanged. That call reruns collectBets, which rebuilds
 * numbers, amounts and totalAmount and refreshes the two counters. Submitting collects once more,
 * checks every amount against the stored minimum and opens the confirmation dialog with the
 * collected lists.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.ui.AppConfig;
import app.ui.BetListAdapter;
import app.ui.BetConfirmDialog;
import app.ui.BetsActionListener;
import app.ui.ConfirmClickListener;

/**
 * A market's game as a grid: every number of the passed list with an amount field; the numbers
 * given an amount are the bets.
 */
public class betting extends LockedScreen implements BetsActionListener {
    public String market;
    public String gameType;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public String numbersText = "";
    public int totalAmount;
    // The grid of the passed numbers, and the amount typed for each number ("0" for none).
    private BetListAdapter grid;
    /**
     * Keyed by number; the same map is given to the adapter, so collectBets reads whatever amounts
     * the grid has stored.
     */
    private final HashMap<String, String> bidAmounts = new HashMap<>();
    private TextView totalBids;
    private TextView totalAmountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.betting);
        market = getIntent().getStringExtra("market");
        gameType = getIntent().getStringExtra("game");
        if (gameType == null) gameType = "";
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");

        ((TextView) findViewById(R.id.title)).setText(market);
        totalBids = findViewById(R.id.total_bids);
        totalAmountText = findViewById(R.id.total_amount);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        // A missing "list" extra gives an empty grid rather than a null list.
        grid = new BetListAdapter(list == null ? new ArrayList<>() : list, bidAmounts, this);
        androidx.fragment.app.ViewHelpers.prepareRecycler(4, recyclerView);
        recyclerView.setAdapter(grid);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this));
    }

    // Collects the numbers given an amount into numbers and amounts, with their total.
    public void collectBets() {
        // The lists and the total are rebuilt from scratch on each call, so repeated calls never
        // add the same bet twice.
        numbers.clear();
        amounts.clear();
        totalAmount = 0;
        // Walking grid.items in order keeps numbers and amounts index-aligned and in grid order.
        for (String number : grid.items) {
            String amount = bidAmounts.get(number);
            // For items 1, 2, 3 with the map {1:"10", 3:"0"}, number 2 has no entry and 3 is "0",
            // so this gives numbers [1], amounts [10] and a total of 10.
            if (amount != null && !amount.equals("0")) {
                numbers.add(number);
                amounts.add(amount);
                totalAmount += Integer.parseInt(amount);
            }
        }
        totalBids.setText(String.valueOf(numbers.size()));
        totalAmountText.setText(String.valueOf(totalAmount));
    }

    @Override
    public void onAmountChanged(int position) {
        // The position is not used; any change recomputes the whole set.
        collectBets();
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * The submit button: every amount must be at least the minimum; then the confirmation of the
     * bets, whose submit places them.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        public final betting screen;

        public SubmitClickListener(betting screen) {
            this.screen = screen;
        }

        @Override
        public void onClick(View view) {
            screen.collectBets();
            // The minimum comes from storedNumber, given AppConfig.minBet and the "min_bet" key of
            // the "cuevasoft" preferences.
            int minBet = androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", screen.getSharedPreferences("cuevasoft", MODE_PRIVATE), "min_bet");
            // No filled number gives the same message as an amount that is too low.
            if (screen.numbers.isEmpty()) {
                Toast.makeText(screen, "Enter amount between " + minBet + " - " + AppConfig.maxBet, Toast.LENGTH_SHORT).show();
                return;
            }
            // The first amount below the minimum stops the submit. For example, with a minimum of
            // 10, amounts [20, 5] fail on 5.
            for (String amount : screen.amounts) {
                if (Integer.parseInt(amount) < minBet) {
                    Toast.makeText(screen, "Enter amount between " + minBet + " - " + AppConfig.maxBet, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // One empty type for each number keeps the types list the same length as numbers and
            // amounts.
            ArrayList<String> types = new ArrayList<>(Collections.nCopies(screen.numbers.size(), ""));
            BetConfirmDialog.show(screen, screen.market, screen.numbers, screen.amounts, types, screen.totalAmount,
                    d -> new ConfirmClickListener(this, 7, d));
        }
    }
}
