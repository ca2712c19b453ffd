package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.dispatch.DispatchHandler;
import app.ui.BetConfirmDialog;
import app.ui.BetConfirmListener;
import app.ui.BetsActionListener;
import app.ui.BetsHistoryAdapter;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;
import app.ui.GameNumbers;
import app.ui.LockApplication;
import app.ui.LockPopup;

/**
 * Family sangam: the family of the open panna crossed with the family of the close panna, each
 * pair "open - close" played at the typed amount. A panna's family is every panna made by
 * swapping any of its digits for its cut digit (digit + 5).
 */
public class FamilySangam extends AppCompatActivity implements BetsActionListener {
    public String market;
    public String gameType;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    // The types, all "".
    public ArrayList<String> d0 = new ArrayList<>();
    public String numberString = "";
    // The total of the amounts.
    public int V;
    // Open panna, close panna and amount fields.
    public EditText P;
    public EditText R;
    public EditText Y;
    public RecyclerView a0;
    // Footer with the bid count (Q) and the total (S).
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
        a0 = findViewById(com.lion47.R.id.recycler);
        f0 = findViewById(com.lion47.R.id.footer);
        Q = findViewById(com.lion47.R.id.total_bids);
        S = findViewById(com.lion47.R.id.total_amount);

        findViewById(com.lion47.R.id.back).setOnClickListener(v -> finish());
        findViewById(com.lion47.R.id.add).setOnClickListener(new ClickActionListener(this, 6));
        findViewById(com.lion47.R.id.submit).setOnClickListener(new SubmitListener(this));
        reload();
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

    // Shows the pending bets, their count and their total.
    public void reload() {
        a0.setAdapter(new BetsHistoryAdapter(numbers, amounts, d0, this));
        androidx.fragment.app.t0_2.p(1, a0);
        f0.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        Q.setText(String.valueOf(numbers.size()));
        V = 0;
        for (String amount : amounts) {
            V += Integer.parseInt(amount);
        }
        S.setText(String.valueOf(V));
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= numbers.size()) return;
        numbers.remove(position);
        amounts.remove(position);
        d0.remove(position);
        reload();
    }

    @Override
    public void onAmountChanged(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        LockPopup.show(this, d -> new BetConfirmListener(this, 4, d));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockApplication.onAppPaused();
    }

    /**
     * The submit button: the confirmation of the pending bets, whose submit places them.
     */
    public static class SubmitListener implements View.OnClickListener {
        public final FamilySangam outer;

        public SubmitListener(FamilySangam outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            if (outer.numbers.isEmpty()) return;
            BetConfirmDialog.show(outer, outer.market, outer.numbers, outer.amounts, outer.d0, outer.V,
                    d -> new DialogActionListener2(this, 0, d));
        }
    }
}
