package com.sara777.androidmatkaa;

import android.widget.EditText;
import android.widget.TextView;

import com.lion47.R;

import java.util.ArrayList;

/**
 * A sangam of two values, left (open) and right (close), checked against the pannas of the
 * intent's list and played as "left - right". The listeners reach the fields by these names,
 * and keep the total in total.
 */
public abstract class SangamScreen extends BetScreen {
    public String gameType;
    // The pannas that can be played, from the "list" extra.
    public ArrayList<String> pannaList = new ArrayList<>();
    public int total;
    public String numberString = "";
    public EditText left;
    public EditText right;

    // Shows the layout for the intent's market and game (the given game where absent) and takes its list
    protected void setUp(int layout, String game) {
        setContentView(layout);
        market = getIntent().getStringExtra("market");
        gameType = getIntent().getStringExtra("game");
        // The caller's game is used only when the extra is absent.
        if (gameType == null) gameType = game;
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        // Without the list extra the list stays empty.
        if (list != null) pannaList = list;

        ((TextView) findViewById(R.id.title)).setText(market);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        // Must follow setContentView, since it looks up views in the layout just set.
        findBetViews();
    }

    // The listeners' reload here shows the pending bets (the screen shows no wallet)
    @Override
    public void reload() {
        showBets();
    }

    /**
     * The bet total lives in the total field, the one the listeners read and write.
     */
    @Override
    protected int betsTotal() {
        return total;
    }

    @Override
    protected void setBetsTotal(int total) {
        this.total = total;
    }
}
