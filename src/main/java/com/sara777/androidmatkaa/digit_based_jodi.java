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

import com.lion47.R;

import java.util.ArrayList;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.ui.BetsActionListener;
import app.ui.BetsHistoryAdapter;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;
import app.ui.FinishClickListener2;
import app.ui.LockApplication;
import app.ui.LockPopup;

/**
 * Digit based jodi: a left digit adds every jodi of the passed list that starts with it, a right
 * digit every jodi that ends with it, each at the typed amount.
 */
public class digit_based_jodi extends AppCompatActivity implements BetsActionListener {
    public static int flag;
    public String market;
    public String gameType;
    public String openAvailable;
    // The jodis that can be played, from the "list" extra.
    public ArrayList<String> jodi_creator = new ArrayList<>();
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public String numbersText = "";
    public String o0 = "";
    public int totalAmount;
    // 0 open session, 1 close session.
    public int session;
    public EditText left;
    public EditText right;
    public EditText amount_text;
    public TextView openButton;
    public TextView closeButton;
    public RecyclerView recyclerView;
    public LinearLayout footer;
    public TextView totalBids;
    public TextView totalAmountText;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digit_based_jodi);
        market = getIntent().getStringExtra("market");
        gameType = getIntent().getStringExtra("game");
        openAvailable = getIntent().getStringExtra("open_av");
        if (gameType == null) gameType = "jodi";
        if (openAvailable == null) openAvailable = "";
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) jodi_creator = list;

        ((TextView) findViewById(R.id.title)).setText(market);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        amount_text = findViewById(R.id.amount);
        openButton = findViewById(R.id.open);
        closeButton = findViewById(R.id.close);
        recyclerView = findViewById(R.id.recycler);
        footer = findViewById(R.id.footer);
        totalBids = findViewById(R.id.total_bids);
        totalAmountText = findViewById(R.id.total_amount);

        findViewById(R.id.back).setOnClickListener(new FinishClickListener2(this));
        openButton.setOnClickListener(new ClickHandler(15, this));
        closeButton.setOnClickListener(new ClickDispatcher2(13, this));
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(12, this));
        findViewById(R.id.submit).setOnClickListener(new ClickActionListener(this, 18));
        showBets();
    }

    // Shows the pending bets, their count and their total.
    public void showBets() {
        recyclerView.setAdapter(new BetsHistoryAdapter(numbers, amounts, types, this));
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
        types.remove(position);
        showBets();
    }

    @Override
    public void onAmountChanged(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        LockPopup.show(this, d -> new DialogActionListener2(this, 6, d));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockApplication.onAppPaused();
    }
}
