package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.dispatch.DispatchHandler;
import app.ui.BetConfirmListener;
import app.ui.BetsActionListener;
import app.ui.BetsHistoryAdapter;
import app.ui.ClickActionListener;
import app.ui.LockApplication;
import app.ui.LockPopup;

/**
 * Typed jodi bets: a jodi from the list and an amount per bet.
 */
public class jodi_bulk extends AppCompatActivity implements BetsActionListener {
    public static int code;
    public static int state;
    public String market = "";
    public String game = "";
    // "1" while the market's open session takes bids
    public String c0 = "";
    public int session;
    public ArrayList<String> validNumbers = new ArrayList<>();
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public int totalAmount;
    public String numbersJoined = "";
    public String amountsCsv = "";
    public EditText numberInput;
    public EditText amountInput;
    public TextView Y;
    public TextView Z;
    public TextView walletView;
    public TextView totalBids;
    public TextView totalAmountText;
    public RecyclerView recyclerView;
    public View footer;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(23, this));

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jodi_bulk);
        Intent intent = getIntent();
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        game = intent.hasExtra("game") ? intent.getStringExtra("game") : "";
        c0 = intent.hasExtra("open_av") ? intent.getStringExtra("open_av") : "";
        if (intent.getSerializableExtra("list") != null) {
            validNumbers.addAll((ArrayList<String>) intent.getSerializableExtra("list"));
        }
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        walletView = findViewById(R.id.wallet);
        numberInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        Y = findViewById(R.id.open_session);
        Z = findViewById(R.id.close_session);
        totalBids = findViewById(R.id.total_bids);
        totalAmountText = findViewById(R.id.total_amount);
        recyclerView = findViewById(R.id.recycler);
        footer = findViewById(R.id.footer);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(16, this));
        Y.setOnClickListener(new ClickActionListener(this, 21));
        Z.setOnClickListener(new DispatchClickListener(16, this));
        findViewById(R.id.add).setOnClickListener(new ClickHandler(17, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(14, this));
        // The close session is picked at the start once the open session takes no more bids
        (c0.equals("1") ? Y : Z).performClick();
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
        footer.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        totalBids.setText("" + numbers.size());
        totalAmount = 0;
        for (String amount : amounts) {
            totalAmount += Integer.parseInt(amount);
        }
        totalAmountText.setText("" + totalAmount);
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
        LockPopup.show(this, d -> new BetConfirmListener(this, 15, d));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockApplication.onAppPaused();
    }
}
