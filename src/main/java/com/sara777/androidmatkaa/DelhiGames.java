package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.ArrayList;
import java.util.function.Function;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;

/**
 * The games of one Delhi market (market, timing = its draw time): odd/even singles and the jodi
 * games (digit based jodi, jodi bulk, group jodi, red bracket), each opening its bet screen with
 * the numbers it accepts.
 */
public class DelhiGames extends LockedScreen {
    public String marketName = "";
    // Numbers handed to the bet screens: digits (gameList) and jodis 00-99 (jodiList, bulkJodiList, digitJodiList).
    public ArrayList<String> gameList = new ArrayList<>();
    public ArrayList<String> jodiList = new ArrayList<>();
    public ArrayList<String> bulkJodiList = new ArrayList<>();
    public ArrayList<String> digitJodiList = new ArrayList<>();
    // The lock notice, while it is up.
    public AlertDialog popup;
    // Passing the lock leaves nothing to reload here.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delhi_games);
        // Without the extra, the title stays "".
        if (getIntent().hasExtra("market")) {
            marketName = getIntent().getStringExtra("market");
        }
        ((TextView) findViewById(R.id.title)).setText(marketName);
        if (getIntent().hasExtra("timing")) {
            ((TextView) findViewById(R.id.timing)).setText(getIntent().getStringExtra("timing"));
        }
        // The ten single digits "0" to "9" for odd/even.
        for (int d = 0; d <= 9; d++) {
            gameList.add(String.valueOf(d));
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.odd_even).setOnClickListener(new ClickHandler(5, this));
        findViewById(R.id.digit_based_jodi).setOnClickListener(new ClickDispatcher(4, this));
        findViewById(R.id.jodi_bulk).setOnClickListener(new ClickDispatcher2(3, this));
        findViewById(R.id.group_jodi).setOnClickListener(new ClickActionListener(this, 4));
        findViewById(R.id.red_bracket).setOnClickListener(new DispatchClickListener(5, this));
    }

    // Each fills its list with the jodis 00-99.
    public void fillJodiList() {
        addJodis(jodiList);
    }

    public void fillBulkJodiList() {
        addJodis(bulkJodiList);
    }

    public void fillDigitJodiList() {
        addJodis(digitJodiList);
    }

    /**
     * Clears first, so calling a fill again does not duplicate the entries.
     */
    private static void addJodis(ArrayList<String> list) {
        list.clear();
        for (int j = 0; j <= 99; j++) {
            // %02d pads to two digits: 7 gives "07". The result is 100 entries, "00" to "99".
            list.add(String.format("%02d", j));
        }
    }

    public void dismissPopup() {
        // popup is null until the first lock notice, and may already be closed.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> {
            // Kept so dismissPopup can close this notice later.
            popup = d;
            return new BetConfirmListener(this, 3, d);
        };
    }
}
