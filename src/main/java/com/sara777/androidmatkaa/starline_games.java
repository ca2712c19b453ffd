/*
 * Shows one starline draw's games and opens their bet screens. The draw name and time come from
 * intent extras. loadGames fetches the games endpoint, and showGames writes the open status and
 * each game's rate. Each game button refills a shared list and starts its bet screen with that
 * list as the "list" extra. pannas builds the panna lists locally, and onResultOk loads the games
 * again.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.ArrayList;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.ui.AppCallbacks;
import app.ui.AppConfig;
import app.ui.DialogActionListener2;
import app.ui.StarlineGamesRequest;

/**
 * The games of one starline draw (market = the draw, timing = its time): single digit, single,
 * double and triple panna, each opening its bet screen with the numbers it accepts.
 */
public class starline_games extends LockedScreen {
    public String marketName = "";
    public String timing = "";
    // Numbers handed to the bet screens: digits (main_bulk) and pannas.
    public ArrayList<String> singleList = new ArrayList<>();
    public ArrayList<String> pannaList = new ArrayList<>();
    public TextView statusText;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AppCallbacks(1, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starline_games);
        // A missing extra keeps the empty default, so the title, the timing view and the extras
        // passed on to bet screens hold "" instead of nothing.
        if (getIntent().hasExtra("market")) {
            marketName = getIntent().getStringExtra("market");
        }
        if (getIntent().hasExtra("timing")) {
            timing = getIntent().getStringExtra("timing");
        }
        ((TextView) findViewById(R.id.title)).setText(marketName);
        ((TextView) findViewById(R.id.timing)).setText(timing);
        statusText = findViewById(R.id.status);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.single_digit).setOnClickListener(new ClickDispatcher(21, this));
        findViewById(R.id.double_panna).setOnClickListener(new ClickDispatcher2(18, this));
        findViewById(R.id.single_panna).setOnClickListener(v -> openSinglePanna());
        findViewById(R.id.triple_panna).setOnClickListener(v -> openTriplePanna());
        loadGames();
    }

    // Fills singleList with the digits 0-9.
    public void fillSingleList() {
        // Clearing first keeps the list at exactly ten entries, "0" to "9", no matter how often
        // this runs.
        singleList.clear();
        for (int d = 0; d <= 9; d++) {
            singleList.add(String.valueOf(d));
        }
    }

    // Fills pannaList with the double pannas.
    public void fillDoublePannas() {
        // Clearing first stops the shared list from mixing with pannas left by an earlier button.
        // pannas(1) gives the 90 double pannas.
        pannaList.clear();
        pannaList.addAll(pannas(1));
    }

    public void openSinglePanna() {
        pannaList.clear();
        // pannas(0) gives the 120 single pannas, which have three different digits. They go to
        // SpMotor as the singlepatti game.
        pannaList.addAll(pannas(0));
        startActivity(new Intent(this, SpMotor.class).putExtra("market", marketName).putExtra("game", "singlepatti")
                .putExtra("list", pannaList).putExtra("timing", timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openTriplePanna() {
        pannaList.clear();
        // pannas(2) gives the ten triple pannas in the order 111, 222, ..., 999, then 000, because
        // 0 is walked as 10.
        pannaList.addAll(pannas(2));
        // Triple panna opens single_bet instead of SpMotor, and open_av is fixed at "1" here
        // instead of being taken from the draw's status.
        startActivity(new Intent(this, single_bet.class).putExtra("market", marketName).putExtra("game", "triplepatti")
                .putExtra("list", pannaList).putExtra("timing", timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("open_av", "1"));
    }

    // Pannas are three digits in rising order, 0 counting as 10 (e.g. 128, 190, 550); repeats is
    // how many neighbours are equal: 0 single, 1 double, 2 triple panna.
    public static ArrayList<String> pannas(int repeats) {
        // Walking a ≤ b ≤ c over 1 to 10 keeps each panna's digits non-decreasing, with 0 treated
        // as 10 so it sorts last. The % 10 then turns 10 back into 0. In sorted triples, the count
        // of equal neighbours is how often a digit repeats. This gives 120 pannas for repeats 0,
        // 90 for 1 and 10 for 2; any other value gives an empty list.
        ArrayList<String> list = new ArrayList<>();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    // For example, (1,9,10) has no equal neighbours and gives "190" for repeats 0.
                    // (5,5,10) has one and gives "550" for repeats 1. (10,10,10) has two and gives
                    // "000" for repeats 2.
                    if ((a == b ? 1 : 0) + (b == c ? 1 : 0) == repeats) {
                        list.add("" + (a % 10) + (b % 10) + (c % 10));
                    }
                }
            }
        }
        return list;
    }

    // Loads the draw's games: their rates, and whether the draw still takes bids.
    public void loadGames() {
        // On success the response text goes to showGames. On any error a toast appears, and the
        // status and rates stay as they were.
        Volley.newRequestQueue(this).add(new StarlineGamesRequest(this, AppConfig.baseUrl + "games",
                response -> showGames(response),
                error -> Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show()));
    }

    public void showGames(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            // A missing success flag counts as false. The answer then goes to
            // AppConfig.handleErrorResponse, and no view is updated.
            if (!answer.optBoolean("success", false)) {
                AppConfig.handleErrorResponse(this, answer);
                return;
            }
            // is_open "1" shows the running text in green, and any other value shows the closed
            // text in red. If the key is missing, getString throws, and the catch below skips
            // every rate.
            statusText.setText(answer.getString("is_open").equals("1") ? "Running now" : "Closed for Today");
            statusText.setTextColor(getResources().getColor(answer.getString("is_open").equals("1") ? R.color.md_green_800 : R.color.md_red_600));
            JSONArray games = answer.getJSONArray("games");
            for (int i = 0; i < games.length(); i++) {
                JSONObject game = games.getJSONObject(i);
                // A game with no rate view gets 0 and is skipped, so unknown game names do not
                // stop the loop.
                int rateId = rateView(game.getString("game"));
                if (rateId != 0) {
                    ((TextView) findViewById(rateId)).setText(game.getString("rate"));
                }
            }
        } catch (JSONException e) {
            // A malformed answer is only logged. Anything already written before the failing key
            // stays on screen.
            e.printStackTrace();
        }
    }

    /**
     * Maps the server's game names to rate TextView ids. Android resource ids are never 0, so 0
     * can safely mean that no view exists for the name.
     */
    private static int rateView(String game) {
        switch (game) {
            case "single": return R.id.single_digit_rate;
            case "singlepatti": return R.id.single_panna_rate;
            case "doublepatti": return R.id.double_panna_rate;
            case "triplepatti": return R.id.triple_panna_rate;
            default: return 0;
        }
    }

    // Back from the lock screen with the lock passed.
    public void onResultOk() {
        // Loading again brings the status and rates back in line with the server after the lock
        // screen.
        loadGames();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The listener is built around the lock dialog it is handed, with the fixed index 11.
        return d -> new DialogActionListener2(this, 11, d);
    }
}
