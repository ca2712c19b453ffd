package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.DispatchClickListener;
import app.ui.BetsActionListener;
import app.ui.BetsHistoryAdapter;
import app.ui.BracketCloseListener;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;
import app.ui.LockApplication;
import app.ui.LockPopup;

/**
 * Red bracket: each tap adds the ten bracket jodis (00, 11 ... 99, or with the half bracket
 * ticked 05, 16 ... 94) at the typed amount.
 */
public class RedBracket extends AppCompatActivity implements BetsActionListener {
    public static int flag;
    public String market;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public String numbersText = "";
    // The types joined with commas.
    public String i0 = "";
    public int totalAmount;
    // The amount field and the half bracket box.
    public EditText Q;
    public CheckBox Z;
    public TextView open_pana;
    public TextView close_pana;
    public RecyclerView k0;
    // Footer with the bid count (U) and the total (j0).
    public LinearLayout Y;
    public TextView U;
    public TextView j0;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lion47.R.layout.red_bracket);
        market = getIntent().getStringExtra("market");

        ((TextView) findViewById(com.lion47.R.id.title)).setText(market);
        Q = findViewById(com.lion47.R.id.amount);
        Z = findViewById(com.lion47.R.id.half_bracket);
        open_pana = findViewById(com.lion47.R.id.open);
        close_pana = findViewById(com.lion47.R.id.close);
        k0 = findViewById(com.lion47.R.id.recycler);
        Y = findViewById(com.lion47.R.id.footer);
        U = findViewById(com.lion47.R.id.total_bids);
        j0 = findViewById(com.lion47.R.id.total_amount);

        findViewById(com.lion47.R.id.back).setOnClickListener(new BracketCloseListener(this));
        open_pana.setOnClickListener(new ClickDispatcher(8, this));
        close_pana.setOnClickListener(new ClickDispatcher2(7, this));
        findViewById(com.lion47.R.id.add).setOnClickListener(new ClickActionListener(this, 10));
        findViewById(com.lion47.R.id.submit).setOnClickListener(new DispatchClickListener(8, this));
        showBets();
    }

    // Shows the pending bets, their count and their total.
    public void showBets() {
        k0.setAdapter(new BetsHistoryAdapter(numbers, amounts, types, this));
        androidx.fragment.app.t0_2.p(1, k0);
        Y.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        U.setText(String.valueOf(numbers.size()));
        totalAmount = 0;
        for (String amount : amounts) {
            totalAmount += Integer.parseInt(amount);
        }
        j0.setText(String.valueOf(totalAmount));
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= numbers.size()) return;
        numbers.remove(position);
        amounts.remove(position);
        types.remove(position);
        showBets();
    }

    @Override
    public void onAmountChanged(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        LockPopup.show(this, d -> new DialogActionListener2(this, 2, d));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockApplication.onAppPaused();
    }
}
