/*
 * Sets up the digit-based jodi bet screen on top of BetScreen. It reads the market, the game
 * (defaulting to "jodi"), the open-session flag (defaulting to "") and the playable jodis from the
 * "list" extra. It finds the left and right digit boxes, the amount box and the open and close
 * buttons, then calls the inherited findBetViews. The back, open, close, add and submit buttons go
 * to listener classes with numeric codes. Unlike the choice panna screen, no session button is
 * clicked on creation; the screen ends with showBets.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.ArrayList;
import java.util.function.Function;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;
import app.ui.FinishClickListener2;

/**
 * Digit based jodi: a left digit adds every jodi of the passed list that starts with it, a right
 * digit every jodi that ends with it, each at the typed amount.
 */
public class digit_based_jodi extends BetScreen {
    public static int flag;
    public String gameType;
    public String openAvailable;
    // The jodis that can be played, from the "list" extra.
    public ArrayList<String> jodiList = new ArrayList<>();
    public String numbersText = "";
    public String typesText = "";
    // 0 open session, 1 close session.
    public int session;
    public EditText left;
    public EditText right;
    public EditText amountInput;
    public TextView openButton;
    public TextView closeButton;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digit_based_jodi);
        market = getIntent().getStringExtra("market");
        gameType = getIntent().getStringExtra("game");
        openAvailable = getIntent().getStringExtra("open_av");
        // The default applies only when the extra is missing or null; an empty string is kept as
        // it is.
        if (gameType == null) gameType = "jodi";
        if (openAvailable == null) openAvailable = "";
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        // Without the extra, jodiList stays empty, so no jodi can match a left or right digit.
        if (list != null) jodiList = list;

        ((TextView) findViewById(R.id.title)).setText(market);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        amountInput = findViewById(R.id.amount);
        openButton = findViewById(R.id.open);
        closeButton = findViewById(R.id.close);
        // Called after this screen's own views are found and before the listeners are attached.
        findBetViews();

        findViewById(R.id.back).setOnClickListener(new FinishClickListener2(this));
        openButton.setOnClickListener(new ClickHandler(15, this));
        closeButton.setOnClickListener(new ClickDispatcher2(13, this));
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(12, this));
        findViewById(R.id.submit).setOnClickListener(new ClickActionListener(this, 18));
        // showBets runs last, once the inherited views and all click listeners are in place.
        showBets();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new DialogActionListener2(this, 6, d);
    }
}
