package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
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
import app.dispatch.DispatchListener;
import app.ui.BetConfirmDialog;
import app.ui.BetsActionListener;
import app.ui.BetsHistoryAdapter;
import app.ui.DialogActionListener2;
import app.ui.DialogConfirmListener;
import app.ui.LockApplication;
import app.ui.LockPopup;

/**
 * Half sangam: a digit of one session with a panna (of the passed list) of the other, played as
 * "left - right". The intent's "type" picks the side of the panna: "1" open digit - close panna,
 * else open panna - close digit; the two tabs switch it.
 */
public class halfsangam extends AppCompatActivity implements BetsActionListener {
    public static int code;
    public String market;
    public String gameType;
    // The pannas that can be played, from the "list" extra.
    public ArrayList<String> users = new ArrayList<>();
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    // The types, all "".
    public ArrayList<String> game_type = new ArrayList<>();
    public String numberString = "";
    public int total;
    public EditText left;
    public EditText right;
    // The amount field.
    public EditText wallet;
    public RecyclerView recyclerView;
    public LinearLayout card;
    public TextView points;
    public TextView positions;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(18, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.halfsangam);
        market = getIntent().getStringExtra("market");
        gameType = getIntent().getStringExtra("game");
        if (gameType == null) gameType = "halfsangam";
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) users = list;

        ((TextView) findViewById(R.id.title)).setText(market);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        wallet = findViewById(R.id.amount);
        recyclerView = findViewById(R.id.recycler);
        card = findViewById(R.id.footer);
        points = findViewById(R.id.total_bids);
        positions = findViewById(R.id.total_amount);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.open_digit).setOnClickListener(v -> showType("1"));
        findViewById(R.id.open_panna).setOnClickListener(v -> showType("0"));
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(15, this));
        findViewById(R.id.submit).setOnClickListener(new SubmitListener(this));
        String type = getIntent().getStringExtra("type");
        showType(type == null ? "1" : type);
        reload();
    }

    // Stores the type in the intent, where the add button reads it, and marks its tab.
    private void showType(String type) {
        getIntent().putExtra("type", type);
        boolean pannaRight = type.equals("1");
        TextView openDigit = findViewById(R.id.open_digit);
        TextView openPanna = findViewById(R.id.open_panna);
        openDigit.setTextColor(getResources().getColor(pannaRight ? R.color.accent : R.color.md_white_1000));
        openDigit.setBackground(getResources().getDrawable(pannaRight ? R.drawable.login_button_round : R.drawable.button_gray_round));
        openPanna.setTextColor(getResources().getColor(pannaRight ? R.color.md_white_1000 : R.color.accent));
        openPanna.setBackground(getResources().getDrawable(pannaRight ? R.drawable.button_gray_round : R.drawable.login_button_round));
        left.setHint(pannaRight ? "Open digit" : "Open panna");
        right.setHint(pannaRight ? "Close panna" : "Close digit");
        left.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pannaRight ? 1 : 3)});
        right.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pannaRight ? 3 : 1)});
        left.setText("");
        right.setText("");
    }

    // Shows the pending bets, their count and their total.
    public void reload() {
        recyclerView.setAdapter(new BetsHistoryAdapter(numbers, amounts, game_type, this));
        androidx.fragment.app.t0_2.p(1, recyclerView);
        card.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        points.setText(String.valueOf(numbers.size()));
        total = 0;
        for (String amount : amounts) {
            total += Integer.parseInt(amount);
        }
        positions.setText(String.valueOf(total));
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= numbers.size()) return;
        numbers.remove(position);
        amounts.remove(position);
        game_type.remove(position);
        reload();
    }

    @Override
    public void onAmountChanged(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        LockPopup.show(this, d -> new DialogConfirmListener(this, 8, d));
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
        public final halfsangam outer;

        public SubmitListener(halfsangam outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            if (outer.numbers.isEmpty()) return;
            BetConfirmDialog.show(outer, outer.market, outer.numbers, outer.amounts, outer.game_type, outer.total,
                    d -> new DialogActionListener2(this, 8, d));
        }
    }
}
