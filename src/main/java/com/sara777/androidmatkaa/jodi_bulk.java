/*
 * Sets up typed jodi bets on ListBetScreen, whose setUp shows the layout and returns the open
 * flag. The back, tab, add and submit buttons all go to numbered listener classes; back uses
 * ClickDispatcher code 16 instead of a plain finish. After the starting session tab is clicked,
 * pending bets are shown and reload runs.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.function.Function;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.dispatch.DispatchHandler;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;

/**
 * Typed jodi bets: a jodi from the list and an amount per bet.
 */
public class jodi_bulk extends ListBetScreen {
    public static int code;
    public static int state;
    // "1" while the market's open session takes bids
    public String openAvailable = "";
    public int session;
    public String numbersJoined = "";
    public String amountsCsv = "";
    public TextView openTab;
    public TextView closeTab;
    /**
     * Registered as a field initializer; the LockScreen result goes to DispatchHandler with code
     * 23.
     */
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(23, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp's return value is kept as the open flag, and it decides which tab is clicked
        // below.
        openAvailable = setUp(R.layout.jodi_bulk);
        openTab = findViewById(R.id.open_session);
        closeTab = findViewById(R.id.close_session);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(16, this));
        openTab.setOnClickListener(new ClickActionListener(this, 21));
        closeTab.setOnClickListener(new DispatchClickListener(16, this));
        findViewById(R.id.add).setOnClickListener(new ClickHandler(17, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(14, this));
        // The close session is picked at the start once the open session takes no more bids
        (openAvailable.equals("1") ? openTab : closeTab).performClick();
        // Runs after the starting tab's click, so the session is already chosen when the bets are
        // shown.
        showBets();
        reload();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Each lock notice dialog gets a BetConfirmListener with code 15, bound to that dialog.
        return d -> new BetConfirmListener(this, 15, d);
    }
}
