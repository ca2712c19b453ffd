package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

import app.click.ClickDispatcher2;
import app.click.DispatchClickListener;
import app.dispatch.DispatchHandler;
import app.ui.BetClickListener;
import app.ui.BetConfirmListener;
import app.ui.BetsActionListener;
import app.ui.BetsHistoryAdapter;
import app.ui.ClickActionListener;
import app.ui.LockApplication;
import app.ui.LockPopup;

/**
 * Odd or even single digits: one tap bets the amount on each of 1, 3, 5, 7, 9 or 0, 2, 4, 6, 8.
 */
public class OddEven extends AppCompatActivity implements BetsActionListener {
    public String market = "";
    public String game = "";
    public String openAvailable = "";
    public int session;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public int totalAmount;
    public String numbersJoined = "";
    public String typesJoined = "";
    public EditText amountInput;
    public RadioButton oddOption;
    public TextView X;
    public TextView Y;
    public TextView walletView;
    public TextView totalBidsView;
    public TextView totalAmountView;
    public RecyclerView recyclerView;
    public View submitLayout;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(12, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.odd_even);
        Intent intent = getIntent();
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        game = intent.hasExtra("game") ? intent.getStringExtra("game") : "";
        openAvailable = intent.hasExtra("open_av") ? intent.getStringExtra("open_av") : "";
        ((TextView) findViewById(R.id.title)).setText(market + " - Odd Even");
        walletView = findViewById(R.id.wallet);
        amountInput = findViewById(R.id.amount);
        oddOption = findViewById(R.id.odd);
        X = findViewById(R.id.open_session);
        Y = findViewById(R.id.close_session);
        totalBidsView = findViewById(R.id.total_bids);
        totalAmountView = findViewById(R.id.total_amount);
        recyclerView = findViewById(R.id.recycler);
        submitLayout = findViewById(R.id.footer);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher2(6, this));
        X.setOnClickListener(new DispatchClickListener(7, this));
        Y.setOnClickListener(new ClickActionListener(this, 9));
        findViewById(R.id.add).setOnClickListener(new BetClickListener(this, 1));
        findViewById(R.id.submit).setOnClickListener(new BetClickListener(this, 0));
        (openAvailable.equals("1") ? X : Y).performClick();
        showBets();
        reload();
    }

    // Back from the lock screen: the wallet may have changed meanwhile
    public void reload() {
        walletView.setText(getSharedPreferences("cuevasoft", 0).getString("wallet", "0"));
    }

    // The pending bets, their count and total
    public void showBets() {
        androidx.fragment.app.t0_2.p(1, recyclerView);
        recyclerView.setAdapter(new BetsHistoryAdapter(numbers, amounts, types, this));
        submitLayout.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        totalBidsView.setText("" + numbers.size());
        totalAmount = 0;
        for (String amount : amounts) {
            totalAmount += Integer.parseInt(amount);
        }
        totalAmountView.setText("" + totalAmount);
    }

    // A bet's delete button
    @Override
    public void onItemClick(int position) {
        if (position >= 0 && position < numbers.size()) {
            numbers.remove(position);
            amounts.remove(position);
            types.remove(position);
            showBets();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LockPopup.show(this, d -> new BetConfirmListener(this, 6, d));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockApplication.onAppPaused();
    }
}
