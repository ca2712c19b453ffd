/*
 * Shows one market's name, timing and whether its open and close sessions take bids, all read from
 * intent extras, and its play button opens the games screen with the same five market values. Back
 * uses a ClickHandler, and lockNotice turns on the lock popup when the screen resumes.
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

import app.click.ClickHandler;
import app.ui.BetConfirmListener;

/**
 * One market picked on the home list: its times and which sessions take bids, and the way on to
 * its games.
 */
public class GameSelection extends LockedScreen {
    /**
     * These five fields are set in onCreate and forwarded unchanged by the play button.
     */
    public String market = "";
    public String isOpen = "";
    public String isClose = "";
    public String openTime = "";
    public String closeTime = "";
    // The lock screen's answer needs nothing here: the lock popup's button also closes this screen
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_selection);
        Intent intent = getIntent();
        // A missing extra becomes "", so the equals checks below run on a non-null string.
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        isOpen = intent.hasExtra("is_open") ? intent.getStringExtra("is_open") : "";
        isClose = intent.hasExtra("is_close") ? intent.getStringExtra("is_close") : "";
        openTime = intent.hasExtra("open_time") ? intent.getStringExtra("open_time") : "";
        closeTime = intent.hasExtra("close_time") ? intent.getStringExtra("close_time") : "";
        ((TextView) findViewById(R.id.title)).setText(market);
        ((TextView) findViewById(R.id.timing)).setText(intent.hasExtra("timing") ? intent.getStringExtra("timing") : openTime + "-" + closeTime);
        ((TextView) findViewById(R.id.open_status)).setText(isOpen.equals("1") ? "Open bids: taking bids" : "Open bids: closed");
        ((TextView) findViewById(R.id.close_status)).setText(isClose.equals("1") ? "Close bids: taking bids" : "Close bids: closed");
        findViewById(R.id.back).setOnClickListener(new ClickHandler(6, this));
        // The "timing" extra is not passed on, only the five fields.
        findViewById(R.id.play).setOnClickListener(v -> startActivity(new Intent(this, games.class)
                .putExtra("market", market).putExtra("is_open", isOpen).putExtra("is_close", isClose)
                .putExtra("open_time", openTime).putExtra("close_time", closeTime)));
    }

    /**
     * Non-null, so each resume shows the lock popup with a BetConfirmListener built from this
     * screen, 5 and the dialog.
     */
    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new BetConfirmListener(this, 5, d);
    }
}
