package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.function.Function;

import app.dispatch.DispatchHandler;
import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.DelhiMarketsErrorListener;
import app.ui.DelhiMarketsRequest;
import app.ui.DelhiMarketsResponseListener;
import app.ui.DialogActionListener;
import app.ui.MarketNotificationToggleListener;
import app.ui.ProgressDialogHelper;

/**
 * The Delhi (jackpot) markets: each with its draw time, a countdown while it takes bids and
 * today's result (a tap on an open market opens DelhiGames), the rates, today's results, the
 * result history and the "delhi" notification switch.
 */
public class DelhiJodiMarkets extends LockedScreen {
    public static int b0;
    public SharedPreferences prefs;
    // The market group, e.g. "Main Jackpot"; "" lists every Delhi market.
    public String market = "";
    public ProgressDialogHelper progressDialog;
    public TextView singleRateView;
    public TextView jodiRateView;
    public RecyclerView marketsList;
    public RecyclerView resultsList;
    public ActivityResultLauncher<Intent> lockLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(9, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delhi_jodi_markets);
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        if (getIntent().hasExtra("market")) {
            market = getIntent().getStringExtra("market");
        }
        singleRateView = findViewById(R.id.single_rate);
        jodiRateView = findViewById(R.id.jodi_rate);
        marketsList = findViewById(R.id.markets_list);
        resultsList = findViewById(R.id.results_list);
        SwitchCompat notificationSwitch = findViewById(R.id.notification_switch);
        // Checked only when "delhi" is "1"; a missing value counts as "0".
        notificationSwitch.setChecked(prefs.getString("delhi", "0").equals("1"));
        // Set after setChecked, so the initial state does not fire the listener.
        notificationSwitch.setOnCheckedChangeListener(new MarketNotificationToggleListener(this, 0));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.history).setOnClickListener(new ClickActionListener(this, 5));
        reload();
    }

    // Loads the markets, results and rates; also run when the lock screen was passed.
    public void reload() {
        // Each reload creates a new dialog and replaces the one held in the field.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new DelhiMarketsRequest(this, AppConfig.baseUrl + "delhi_markets",
                new DelhiMarketsResponseListener(this), new DelhiMarketsErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new DialogActionListener(this, d, 0);
    }
}
