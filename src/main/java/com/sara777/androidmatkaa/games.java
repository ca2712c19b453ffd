/*
 * Reads the market's name, session flags and times from the intent, shows them, and wires every
 * game tile either to a listener class with a code or to openGame. openGame is the gate. When the
 * tile's session flag is exactly "1", it starts the tile's bet screen with the market, the game
 * and the open flag as extras. Any other value makes it show the market_close dialog with the
 * times. The load methods pass the shared numberList to GameNumbers adders. refresh sends a
 * GamesRequest to the backend, and each onResume reads the wallet text again.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.ArrayList;
import java.util.function.Function;

import app.callbacks.ListenerAdapter;
import app.ui.AlertCloseListener;
import app.ui.AppConfig;
import app.ui.ConfirmClickListener;
import app.ui.GameCardClickListener;
import app.ui.GameMenuClickListener;
import app.ui.GameNumbers;
import app.ui.GameSelectListener;
import app.ui.GamesRequest;
import app.ui.GamesResponseListener;

/**
 * One market's game tiles. A tile opens its bet screen with the market, the game and the numbers
 * it takes while the session it needs takes bids; otherwise it shows the market's times.
 */
public class games extends LockedScreen {
    public static int count;
    public static int flag;
    public static int state;
    public Context context;
    /**
     * Every market field starts as "" and extra() never returns null, so the equals calls in
     * showMarket and openGame cannot throw on a missing extra.
     */
    public String marketName = "";
    public String openAvailable = "";
    public String closeAvailable = "";
    public String openTime = "";
    public String closeTime = "";
    public ArrayList<String> numberList = new ArrayList<>();
    public TextView marketView;
    public TextView timingView;
    public TextView walletView;
    /**
     * Registered as a field initializer; the LockScreen result goes to ListenerAdapter with code
     * 15.
     */
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerAdapter(15, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.games);
        context = this;
        marketName = extra("market");
        openAvailable = extra("is_open");
        closeAvailable = extra("is_close");
        openTime = extra("open_time");
        closeTime = extra("close_time");
        marketView = findViewById(R.id.market);
        timingView = findViewById(R.id.timing);
        walletView = findViewById(R.id.wallet);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // GameSelectListener, GameMenuClickListener and GameCardClickListener each take the codes
        // 0 to 4 here. A tile is told apart only by its class and code pair.
        findViewById(R.id.single).setOnClickListener(new GameSelectListener(this, 4));
        findViewById(R.id.jodi).setOnClickListener(new GameSelectListener(this, 0));
        findViewById(R.id.single_panna).setOnClickListener(new GameSelectListener(this, 1));
        findViewById(R.id.double_panna).setOnClickListener(new GameSelectListener(this, 2));
        findViewById(R.id.triple_panna).setOnClickListener(new GameMenuClickListener(this, 2));
        findViewById(R.id.full_sangam).setOnClickListener(new GameSelectListener(this, 3));
        findViewById(R.id.family_sangam).setOnClickListener(new GameCardClickListener(this, 3));
        findViewById(R.id.two_digit_panel).setOnClickListener(new GameCardClickListener(this, 0));
        findViewById(R.id.panel_group).setOnClickListener(new GameMenuClickListener(this, 0));
        findViewById(R.id.sp_motor).setOnClickListener(new GameCardClickListener(this, 1));
        findViewById(R.id.dp_motor).setOnClickListener(new GameMenuClickListener(this, 1));
        findViewById(R.id.double_panna_bulk).setOnClickListener(new GameCardClickListener(this, 2));
        findViewById(R.id.red_bracket).setOnClickListener(new GameCardClickListener(this, 4));
        findViewById(R.id.all_in_one).setOnClickListener(new GameMenuClickListener(this, 3));
        findViewById(R.id.crossing_jodi).setOnClickListener(new GameMenuClickListener(this, 4));
        // These two use the two-argument openGame, so they are gated by the close flag.
        findViewById(R.id.sp_dp_tp).setOnClickListener(v -> openGame(SpDpTp.class, "SP DP TP"));
        findViewById(R.id.choice_pana).setOnClickListener(v -> openGame(choice_pana_spdp.class, "choice_pana"));
        // Half sangam and crossing are played from the list of markets that bazar shows for them
        findViewById(R.id.half_sangam).setOnClickListener(v -> startActivity(new Intent(this, bazar.class).putExtra("game", "halfsangam")));
        findViewById(R.id.crossing).setOnClickListener(v -> startActivity(new Intent(this, bazar.class).putExtra("game", "crossing")));
        // Group bets open BettingGroup as game "single" and, unlike the other direct tiles, are
        // gated by the open flag.
        findViewById(R.id.group_bets).setOnClickListener(v -> openGame(BettingGroup.class, "single", openAvailable));
        // showMarket runs on the intent values before refresh, so the screen has content before
        // the backend answers.
        showMarket();
        refresh();
    }

    /**
     * Turns a missing extra into "". For example, with no "open_time" the timing line reads "Open
     * |  Close ...".
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    // The market's name, times, which sessions take bids, and the wallet
    public void showMarket() {
        marketView.setText(marketName);
        // The open flag wins: is_open "1" reads "Open and close bids" whatever is_close holds.
        // is_open "0" with is_close "1" reads "Close bids only". Anything else, including "",
        // reads "Betting closed".
        String status = openAvailable.equals("1") ? "Open and close bids" : closeAvailable.equals("1") ? "Close bids only" : "Betting closed";
        timingView.setText("Open " + openTime + "  |  Close " + closeTime + "\n" + status);
        walletView.setText(AppConfig.getWalletBalance(this));
    }

    // Asks the backend for the market's flags and times again
    public void refresh() {
        // A new request queue is made on each call; the response goes to GamesResponseListener,
        // which is given this activity.
        Volley.newRequestQueue(this).add(new GamesRequest(this, AppConfig.baseUrl + "games", new GamesResponseListener(this)));
    }

    /**
     * Each load method passes numberList to a GameNumbers adder, so all of them write into the
     * same list.
     */
    public void loadSingleNumbers() {
        GameNumbers.addSingles(numberList);
    }

    public void loadJodiNumbers() {
        GameNumbers.addJodis(numberList);
    }

    public void loadSinglePannaNumbers() {
        GameNumbers.addSinglePannas(numberList);
    }

    public void loadDoublePannaNumbers() {
        GameNumbers.addDoublePannas(numberList);
    }

    public void addTriplePatti() {
        GameNumbers.addTriplePannas(numberList);
    }

    // The panna games with no tile listener of their own, gated like the other panna tiles
    public void openGame(Class<?> screen, String game) {
        // Gated by closeAvailable, so these games open while the close session takes bids even
        // when the open session does not.
        openGame(screen, game, closeAvailable);
    }

    // A tile that opens its screen while the session it needs (its flag "1") takes bids
    public void openGame(Class<?> screen, String game, String available) {
        // Only the exact string "1" opens the screen. A "" from a missing extra, or any other
        // value, falls through to the dialog.
        if (available.equals("1")) {
            // The bet screen always gets the open flag as "open_av", whichever flag was used as
            // the gate; group_jodi and jodi_bulk use it to pick their starting session.
            startActivity(new Intent(this, screen).putExtra("market", marketName).putExtra("game", game)
                    .putExtra("open_av", openAvailable));
            return;
        }
        // The view is inflated with no parent. open_result and open_bid both get openTime, and
        // close_result and close_bid both get closeTime.
        View view = LayoutInflater.from(this).inflate(R.layout.market_close, null);
        ((TextView) view.findViewById(R.id.market_name)).setText(marketName);
        ((TextView) view.findViewById(R.id.open_result)).setText(openTime);
        ((TextView) view.findViewById(R.id.open_bid)).setText(openTime);
        ((TextView) view.findViewById(R.id.close_result)).setText(closeTime);
        ((TextView) view.findViewById(R.id.close_bid)).setText(closeTime);
        AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(new AlertDialog.Builder(this), view, true);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The listener is attached after show(), with the dialog it closes and code 0.
        view.findViewById(R.id.submit).setOnClickListener(new AlertCloseListener(dialog, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the wallet text is updated on resume; the market name, flags and times keep their
        // last values.
        walletView.setText(AppConfig.getWalletBalance(this));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Each lock notice dialog gets a ConfirmClickListener with code 10, bound to that dialog.
        return d -> new ConfirmClickListener(this, 10, d);
    }
}
