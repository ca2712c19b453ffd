package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.function.Function;

import app.dispatch.DispatchHandler;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;
import app.ui.GameNumbers;

/**
 * Family sangam: the family of the open panna crossed with the family of the close panna, each
 * pair "open - close" played at the typed amount. A panna's family is every panna made by
 * swapping any of its digits for its cut digit (digit + 5).
 */
public class FamilySangam extends BetScreen {
    public String gameType;
    // The types (all "") and the total of the amounts, under the names the listeners use
    public ArrayList<String> d0 = types;
    public int V;
    public String numberString = "";
    // Open panna, close panna and amount fields.
    public EditText P;
    public EditText R;
    public EditText Y;
    // The recycler, the footer, the bid count (Q) and the total (S), under the names the
    // listeners use
    public RecyclerView a0;
    public LinearLayout f0;
    public TextView Q;
    public TextView S;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(10, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lion47.R.layout.family_sangam);
        market = getIntent().getStringExtra("market");
        gameType = getIntent().getStringExtra("game");
        if (gameType == null) gameType = "fullsangam";

        ((TextView) findViewById(com.lion47.R.id.title)).setText(market);
        P = findViewById(com.lion47.R.id.open_panna);
        R = findViewById(com.lion47.R.id.close_panna);
        Y = findViewById(com.lion47.R.id.amount);
        findBetViews();
        a0 = recyclerView;
        f0 = (LinearLayout) footer;
        Q = totalBids;
        S = totalAmountText;

        findViewById(com.lion47.R.id.back).setOnClickListener(v -> finish());
        findViewById(com.lion47.R.id.add).setOnClickListener(new ClickActionListener(this, 6));
        findViewById(com.lion47.R.id.submit).setOnClickListener(new SubmitListener(this));
        showBets();
    }

    /**
     * The family of a panna, the panna itself first; empty when the text is not a panna.
     */
    public static String[] C(String panna) {
        if (!GameNumbers.allPannas().contains(panna)) {
            return new String[0];
        }
        LinkedHashSet<String> family = new LinkedHashSet<>();
        for (int cuts = 0; cuts < 8; cuts++) {
            int[] digits = new int[3];
            for (int i = 0; i < 3; i++) {
                int digit = panna.charAt(i) - '0';
                digits[i] = (cuts >> i & 1) == 1 ? (digit + 5) % 10 : digit;
            }
            family.add(pannaOf(digits));
        }
        return family.toArray(new String[0]);
    }

    // The digits in panna order: rising, with 0 counted as 10.
    private static String pannaOf(int[] digits) {
        int[] order = new int[3];
        for (int i = 0; i < 3; i++) {
            order[i] = digits[i] == 0 ? 10 : digits[i];
        }
        java.util.Arrays.sort(order);
        return "" + order[0] % 10 + order[1] % 10 + order[2] % 10;
    }

    // The listeners' reload here shows the pending bets (the screen shows no wallet)
    @Override
    public void reload() {
        showBets();
    }

    @Override
    protected int betsTotal() {
        return V;
    }

    @Override
    protected void setBetsTotal(int total) {
        V = total;
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new BetConfirmListener(this, 4, d);
    }

    /**
     * The submit button: the confirmation of the pending bets, whose submit places them.
     */
    public static class SubmitListener extends SubmitButton<FamilySangam> {
        public SubmitListener(FamilySangam outer) {
            super(outer);
        }

        @Override
        protected View.OnClickListener placeBets(AlertDialog confirmation) {
            return new DialogActionListener2(this, 0, confirmation);
        }
    }
}
