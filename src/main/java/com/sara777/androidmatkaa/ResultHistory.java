/*
 * Shows one day's results for one kind of market. The type extra picks main, starline or jackpot,
 * defaults to main and sets the title. The date starts as today. loadResults writes the date to
 * its label, shows progress and queues a ResultHistoryRequest built with this activity, with
 * DispatchHandler 13 taking the answer and ListenerAdapter 9 taking errors. Tapping the date opens
 * a picker, and a pick reformats the date and loads again.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Function;

import app.callbacks.ListenerAdapter;
import app.dispatch.DispatchHandler;
import app.ui.AppConfig;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;
import app.ui.ProgressDialogHelper;
import app.ui.ResultHistoryRequest;

/**
 * The results of the markets of one kind (main, starline or jackpot) on a chosen day.
 */
public class ResultHistory extends LockedScreen {
    /**
     * Static, so one count is shared by every instance of the screen.
     */
    public static int count;
    // "main", "starline" or "jackpot".
    public String type = "main";
    // The day shown, as dd/MM/yyyy.
    public String date;
    public TextView dateText;
    public ProgressDialogHelper progressDialog;
    public RecyclerView resultsView;
    // Back from the lock screen the results stay as they were.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_history_screen);
        // Only an extra that is present replaces the default "main".
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        ((TextView) findViewById(R.id.title)).setText(type.equals("starline") ? "Starline results"
                : type.equals("jackpot") ? "Jackpot results" : "Market results");
        resultsView = findViewById(R.id.recyclerview);
        dateText = findViewById(R.id.date);
        // Locale.ENGLISH keeps the digits and separators in the dd/MM/yyyy form whatever the
        // device's locale.
        date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        dateText.setOnClickListener(v -> pickDate());
        loadResults();
    }

    public void loadResults() {
        // The label is set before the request, so it already shows the day being loaded while
        // progress is up.
        dateText.setText(date);
        // A new helper is stored on every load, so the listeners reach the dialog of the current
        // request.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new ResultHistoryRequest(this, AppConfig.baseUrl + "result_history",
                new DispatchHandler(13, this), new ListenerAdapter(9, this)));
    }

    public void pickDate() {
        // The picker opens at today each time, not at the day being shown.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            // DatePickerDialog gives a 0-based month, hence month + 1: day 7 of the first month
            // arrives as month 0 and is written as "07/01/" followed by the four-digit year.
            date = String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year);
            loadResults();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Wraps the lock dialog in a BetConfirmListener with number 7.
        return d -> new BetConfirmListener(this, 7, d);
    }
}
