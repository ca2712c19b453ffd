package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.AppConfig;
import app.ui.BetAdapter;
import app.ui.BetConfirmDialog;
import app.ui.CrossingErrorListener;
import app.ui.CrossingRequest;
import app.ui.CrossingResponseListener;
import app.ui.CrossingTextWatcher;
import app.ui.ProgressDialogHelper;

/**
 * Crossing: the distinct typed digits are crossed into every jodi of two of them (n digits give
 * n x n jodis), each played at the typed amount; the total is amount x n x n.
 */
public class crossing extends LockedScreen {
    public String marketName;
    public SharedPreferences prefs;
    // The distinct digits typed, in the order the watcher keeps them.
    public String digits = "";
    public ArrayList<String> jodiList = new ArrayList<>();
    // What the request sends: the jodis joined with commas, and the amount of each.
    public String numbers = "";
    public String amount = "";
    public EditText amountInput;
    public TextView digitsView;
    public TextView totalText;
    public RecyclerView recyclerView;
    public ProgressDialogHelper progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crossing);
        marketName = getIntent().getStringExtra("market");
        // The same preferences file the minimum bet is read from in confirm.
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);

        ((TextView) findViewById(R.id.title)).setText(marketName);
        EditText digitsInput = findViewById(R.id.digits);
        amountInput = findViewById(R.id.amount);
        digitsView = findViewById(R.id.digits_view);
        totalText = findViewById(R.id.total);
        recyclerView = findViewById(R.id.recycler);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        digitsInput.addTextChangedListener(new CrossingTextWatcher(this));
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The total is redone on every edit of the amount.
                showTotal();
            }
        });
        findViewById(R.id.submit).setOnClickListener(v -> confirm());
        reload();
    }

    // Shows the jodis of the typed digits.
    public void reload() {
        // A new adapter over jodiList on each reload.
        recyclerView.setAdapter(new BetAdapter(jodiList));
        androidx.fragment.app.ViewHelpers.prepareRecycler(4, recyclerView);
    }

    // The total: the amount times the count of jodis.
    private void showTotal() {
        String text = amountInput.getText().toString();
        // An empty amount shows 0. For example, digits 1, 2 and 3 give 9 jodis, so an amount of 10
        // shows 90. A value beyond int range makes parseInt throw.
        totalText.setText(text.isEmpty() ? "0" : String.valueOf(Integer.parseInt(text) * jodiList.size()));
    }

    // Checks the input and shows the confirmation; its submit sends the crossing.
    private void confirm() {
        int minBet = androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", prefs, "min_bet");
        // Digits are checked before the amount, so only the first problem is marked.
        if (jodiList.isEmpty()) {
            ((EditText) findViewById(R.id.digits)).setError("Enter valid number");
        } else if (androidx.fragment.app.ViewHelpers.isEmptyText(amountInput) || androidx.activity.DialogHelpers.parseNumber(amountInput) < minBet) {
            amountInput.setError("Enter amount between " + minBet + " - " + AppConfig.maxBet);
        } else {
            // Kept in the fields that the request sends.
            numbers = TextUtils.join(",", jodiList);
            amount = amountInput.getText().toString();
            // Recomputed right before totalText is read back, so the dialog total matches the
            // current jodis and amount.
            showTotal();
            // Every jodi carries the same amount; the three lists stay the same length.
            ArrayList<String> amounts = new ArrayList<>(Collections.nCopies(jodiList.size(), amount));
            ArrayList<String> types = new ArrayList<>(Collections.nCopies(jodiList.size(), ""));
            BetConfirmDialog.show(this, marketName, jodiList, amounts, types, Integer.parseInt(totalText.getText().toString()),
                    d -> v -> {
                        // The dialog is closed before the request goes out.
                        d.dismiss();
                        send();
                    });
        }
    }

    private void send() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        CrossingRequest request = new CrossingRequest(this, AppConfig.baseUrl + "place_bet",
                new CrossingResponseListener(this), new CrossingErrorListener(this));
        // As the other bet screens: no timeout, so a slow answer never sends the bets twice
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }
}
