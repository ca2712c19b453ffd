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
import app.ui.BetsActionListener;
import app.ui.BetsHistoryAdapter;
import app.ui.ClickActionListener;
import app.ui.ConfirmClickListener;
import app.ui.CrossingJodiClickListener;
import app.ui.LockApplication;
import app.ui.LockPopup;

/**
 * Crossing jodi: the ticked digits are crossed with each other, and every jodi of two ticked
 * digits (in the passed list) is added at the typed amount.
 */
public class CrossingJodi extends AppCompatActivity implements BetsActionListener {
    public String market;
    public String game;
    // The market's open flag ("open_av"); only "1" keeps the bets when Open is chosen.
    public String selectedMode;
    // The jodis that can be played, from the "list" extra.
    public ArrayList<String> jodiList = new ArrayList<>();
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> betTypes = new ArrayList<>();
    public String numbersText = "";
    public String typesText = "";
    public int totalAmount;
    // The amount field.
    public EditText R;
    // The digit boxes 0 to 9.
    public CheckBox n0;
    public CheckBox o0;
    public CheckBox p0;
    public CheckBox q0;
    public CheckBox r0;
    public CheckBox s0;
    public CheckBox t0;
    public CheckBox u0;
    public CheckBox v0;
    public CheckBox w0;
    public TextView opening;
    public TextView closing;
    public RecyclerView recyclerView;
    public LinearLayout footer;
    public TextView totalBids;
    public TextView totalAmountText;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lion47.R.layout.crossing_jodi);
        market = getIntent().getStringExtra("market");
        game = getIntent().getStringExtra("game");
        selectedMode = getIntent().getStringExtra("open_av");
        if (game == null) game = "jodi";
        if (selectedMode == null) selectedMode = "";
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) jodiList = list;

        ((TextView) findViewById(com.lion47.R.id.title)).setText(market);
        R = findViewById(com.lion47.R.id.amount);
        n0 = findViewById(com.lion47.R.id.digit0);
        o0 = findViewById(com.lion47.R.id.digit1);
        p0 = findViewById(com.lion47.R.id.digit2);
        q0 = findViewById(com.lion47.R.id.digit3);
        r0 = findViewById(com.lion47.R.id.digit4);
        s0 = findViewById(com.lion47.R.id.digit5);
        t0 = findViewById(com.lion47.R.id.digit6);
        u0 = findViewById(com.lion47.R.id.digit7);
        v0 = findViewById(com.lion47.R.id.digit8);
        w0 = findViewById(com.lion47.R.id.digit9);
        opening = findViewById(com.lion47.R.id.opening);
        closing = findViewById(com.lion47.R.id.closing);
        recyclerView = findViewById(com.lion47.R.id.recycler);
        footer = findViewById(com.lion47.R.id.footer);
        totalBids = findViewById(com.lion47.R.id.total_bids);
        totalAmountText = findViewById(com.lion47.R.id.total_amount);

        findViewById(com.lion47.R.id.back).setOnClickListener(new CrossingJodiClickListener(this, 1));
        opening.setOnClickListener(new ClickDispatcher2(2, this));
        // A jodi is played on the open session: Close keeps Open marked.
        closing.setOnClickListener(new ClickDispatcher(3, this));
        findViewById(com.lion47.R.id.add).setOnClickListener(new ClickActionListener(this, 3));
        findViewById(com.lion47.R.id.submit).setOnClickListener(new CrossingJodiClickListener(this, 0));
        showBets();
    }

    /**
     * Adds the jodis that start with the digit and end with a ticked digit, at the typed amount.
     * Called once per ticked digit, so all the ticked digits are crossed.
     */
    public void C(String digit) {
        CheckBox[] boxes = {n0, o0, p0, q0, r0, s0, t0, u0, v0, w0};
        for (int i = 0; i < boxes.length; i++) {
            String jodi = digit + i;
            if (boxes[i].isChecked() && jodiList.contains(jodi)) {
                numbers.add(jodi);
                amounts.add(R.getText().toString());
                betTypes.add("");
            }
        }
        showBets();
    }

    // Shows the pending bets, their count and their total.
    public void showBets() {
        recyclerView.setAdapter(new BetsHistoryAdapter(numbers, amounts, betTypes, this));
        androidx.fragment.app.t0_2.p(1, recyclerView);
        footer.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        totalBids.setText(String.valueOf(numbers.size()));
        totalAmount = 0;
        for (String amount : amounts) {
            totalAmount += Integer.parseInt(amount);
        }
        totalAmountText.setText(String.valueOf(totalAmount));
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= numbers.size()) return;
        numbers.remove(position);
        amounts.remove(position);
        betTypes.remove(position);
        showBets();
    }

    @Override
    public void onAmountChanged(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        LockPopup.show(this, d -> new ConfirmClickListener(this, 1, d));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockApplication.onAppPaused();
    }
}
