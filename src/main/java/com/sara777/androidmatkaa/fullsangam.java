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
import app.dispatch.DispatchListener;
import app.ui.BetConfirmDialog;
import app.ui.BetsActionListener;
import app.ui.BetsHistoryAdapter;
import app.ui.DialogActionListener2;
import app.ui.DialogConfirmListener;
import app.ui.LockApplication;
import app.ui.LockPopup;

/**
 * Full sangam: an open panna and a close panna of the passed list, played as "open - close".
 */
public class fullsangam extends AppCompatActivity implements BetsActionListener {
    public static int code;
    public String market;
    public String gameType;
    // The pannas that can be played, from the "list" extra.
    public ArrayList<String> users = new ArrayList<>();
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    // The types, all "".
    public ArrayList<String> point_id = new ArrayList<>();
    public String numberString = "";
    public int total;
    public EditText left;
    public EditText right;
    public EditText point_field;
    public RecyclerView recyclerView;
    public LinearLayout card;
    public TextView points_text;
    public TextView positions;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(16, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullsangam);
        market = getIntent().getStringExtra("market");
        gameType = getIntent().getStringExtra("game");
        if (gameType == null) gameType = "fullsangam";
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) users = list;

        ((TextView) findViewById(R.id.title)).setText(market);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        point_field = findViewById(R.id.amount);
        recyclerView = findViewById(R.id.recycler);
        card = findViewById(R.id.footer);
        points_text = findViewById(R.id.total_bids);
        positions = findViewById(R.id.total_amount);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(13, this));
        findViewById(R.id.submit).setOnClickListener(new SubmitListener(this));
        reload();
    }

    // Shows the pending bets, their count and their total.
    public void reload() {
        recyclerView.setAdapter(new BetsHistoryAdapter(numbers, amounts, point_id, this));
        androidx.fragment.app.t0_2.p(1, recyclerView);
        card.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        points_text.setText(String.valueOf(numbers.size()));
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
        point_id.remove(position);
        reload();
    }

    @Override
    public void onAmountChanged(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        LockPopup.show(this, d -> new DialogConfirmListener(this, 7, d));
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
        public final fullsangam outer;

        public SubmitListener(fullsangam outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            if (outer.numbers.isEmpty()) return;
            BetConfirmDialog.show(outer, outer.market, outer.numbers, outer.amounts, outer.point_id, outer.total,
                    d -> new DialogActionListener2(this, 7, d));
        }
    }
}
