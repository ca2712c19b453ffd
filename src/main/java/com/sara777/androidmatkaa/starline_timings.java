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

import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.dispatch.DispatchListener;
import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.ConfirmClickListener;
import app.ui.NotificationToggleListener;
import app.ui.ProgressDialogHelper;
import app.ui.StarlineChartClickListener;
import app.ui.StarlineTimingsErrorListener;
import app.ui.StarlineResponseListener;
import app.ui.StarlineTimingsRequest;

/**
 * One starline market's draws of the day: each slot with its result and whether it still takes
 * bids (a tap on an open slot opens starline_games), today's results, the game rates, the
 * starline chart and result history, and the starline notification switch.
 */
public class starline_timings extends LockedScreen {
    public SharedPreferences prefs;
    // The market group, e.g. "Main Starline"; "" lists every slot.
    public String market = "";
    // Slots and results.
    public RecyclerView timingsList;
    public RecyclerView resultsList;
    public ProgressDialogHelper progressDialog;
    // The rates popup and its rates: single, single panna, double panna, triple panna.
    public View popupView;
    public TextView singleRateView;
    public TextView singlePannaRateView;
    public TextView doublePannaRateView;
    public TextView triplePannaRateView;
    // The starline notification switch.
    public SwitchCompat notificationSwitch;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(24, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starline_timings);
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        if (getIntent().hasExtra("market")) {
            market = getIntent().getStringExtra("market");
        }
        ((TextView) findViewById(R.id.title)).setText(market.isEmpty() ? "Starline" : market);
        timingsList = findViewById(R.id.timings_list);
        resultsList = findViewById(R.id.results_list);
        popupView = findViewById(R.id.rates_popup);
        singleRateView = findViewById(R.id.single_rate);
        singlePannaRateView = findViewById(R.id.single_pana_rate);
        doublePannaRateView = findViewById(R.id.double_pana_rate);
        triplePannaRateView = findViewById(R.id.triple_pana_rate);
        notificationSwitch = findViewById(R.id.notification_switch);
        // The switch is on only when the stored "starline" value is "1"; a missing value reads as
        // "0". It is set before its listener is attached, so the starting state does not trigger a
        // toggle.
        notificationSwitch.setChecked(prefs.getString("starline", "0").equals("1"));
        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this, 1));
        findViewById(R.id.notification_row).setOnClickListener(new ClickActionListener(this, 25));
        // Back goes through the chart listener, not through finish().
        findViewById(R.id.back).setOnClickListener(new StarlineChartClickListener(this, 0));
        findViewById(R.id.chart).setOnClickListener(new StarlineChartClickListener(this, 1));
        findViewById(R.id.history).setOnClickListener(new ClickDispatcher2(19, this));
        findViewById(R.id.rates).setOnClickListener(new ClickHandler(23, this));
        findViewById(R.id.close_rates).setOnClickListener(new DispatchClickListener(21, this));
        reload();
    }

    // Loads the slots, results and rates; also run when the lock screen was passed.
    public void reload() {
        // Each load creates a new helper, which replaces the one held from the previous load.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new StarlineTimingsRequest(this, AppConfig.baseUrl + "starline_timings",
                new StarlineResponseListener(this), new StarlineTimingsErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new ConfirmClickListener(this, 11, d);
    }
}
