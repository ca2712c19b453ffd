package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.click.ClickDispatcher;
import app.click.DispatchClickListener;
import app.dispatch.DispatchListener;
import app.ui.AlertCloseListener;
import app.ui.AppConfig;
import app.ui.BetConfirmListener;
import app.ui.BetsActionListener;
import app.ui.BetsConfirmAdapter;
import app.ui.BetsHistoryAdapter;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener;
import app.ui.GameNumbers;
import app.ui.LockApplication;
import app.ui.LockPopup;

/**
 * Group bets: a typed number bets the amount on its whole group. For "jodi" the group is the jodi
 * family (each digit or its cut, digit + 5), for "Panel Group" the panna family, and for "Two
 * Digit Panel" every panna holding both digits of the typed jodi.
 */
public class group_jodi extends AppCompatActivity implements BetsActionListener {
    public String market = "";
    public String gameType = "";
    // "1" while the market's open session takes bids
    public String type = "";
    public int type1;
    public ArrayList<String> f0 = new ArrayList<>();
    public ArrayList<ArrayList<String>> r0 = new ArrayList<>();
    public HashMap<String, ArrayList<String>> s0 = new HashMap<>();
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public int total;
    public String numbersJoined = "";
    public String amountsJoined = "";
    public String typesJoined = "";
    public EditText R;
    public EditText S;
    public TextView user;
    public TextView dept;
    public TextView walletView;
    public TextView points;
    public TextView positions;
    public RecyclerView recyclerView;
    public View card;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(17, this));

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lion47.R.layout.group_jodi);
        Intent intent = getIntent();
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        gameType = intent.hasExtra("game") ? intent.getStringExtra("game") : "";
        type = intent.hasExtra("open_av") ? intent.getStringExtra("open_av") : "";
        if (intent.getSerializableExtra("list") != null) {
            f0.addAll((ArrayList<String>) intent.getSerializableExtra("list"));
        }
        if (gameType.equals("Two Digit Panel") || gameType.equals("panel_group")) {
            buildPanels();
        } else {
            buildFamilies();
        }
        ((TextView) findViewById(com.lion47.R.id.title)).setText(market + " - " + (gameType.equals("jodi") ? "Group Jodi" : gameType));
        walletView = findViewById(com.lion47.R.id.wallet);
        R = findViewById(com.lion47.R.id.number);
        S = findViewById(com.lion47.R.id.amount);
        user = findViewById(com.lion47.R.id.open_session);
        dept = findViewById(com.lion47.R.id.close_session);
        points = findViewById(com.lion47.R.id.total_bids);
        positions = findViewById(com.lion47.R.id.total_amount);
        recyclerView = findViewById(com.lion47.R.id.recycler);
        card = findViewById(com.lion47.R.id.footer);
        findViewById(com.lion47.R.id.back).setOnClickListener(v -> finish());
        user.setOnClickListener(new ClickDispatcher(14, this));
        dept.setOnClickListener(new ClickActionListener(this, 20));
        findViewById(com.lion47.R.id.add).setOnClickListener(new DispatchClickListener(15, this));
        findViewById(com.lion47.R.id.submit).setOnClickListener(v -> confirm());
        (type.equals("1") ? user : dept).performClick();
        showBets();
        reload();
    }

    // The families: numbers whose digits, each taken with its cut (digit + 5), are the same
    public void buildFamilies() {
        LinkedHashMap<String, ArrayList<String>> families = new LinkedHashMap<>();
        for (String number : f0) {
            char[] key = new char[number.length()];
            for (int i = 0; i < key.length; i++) {
                key[i] = (char) ('0' + (number.charAt(i) - '0') % 5);
            }
            Arrays.sort(key);
            String k = new String(key);
            if (!families.containsKey(k)) {
                families.put(k, new ArrayList<>());
            }
            families.get(k).add(number);
        }
        r0.addAll(families.values());
    }

    // Each jodi of the list maps to the pannas that hold both of its digits
    public void buildPanels() {
        ArrayList<String> pannas = GameNumbers.allPannas();
        for (String jodi : f0) {
            ArrayList<String> panels = new ArrayList<>();
            for (String panna : pannas) {
                String rest = panna.replaceFirst(jodi.substring(0, 1), "");
                if (rest.length() == 2 && rest.contains(jodi.substring(1, 2))) {
                    panels.add(panna);
                }
            }
            s0.put(jodi, panels);
        }
    }

    // Back from the lock screen: the wallet may have changed meanwhile
    public void reload() {
        walletView.setText(getSharedPreferences("cuevasoft", 0).getString("wallet", "0"));
    }

    // The pending bets, their count and total
    public void showBets() {
        androidx.fragment.app.t0_2.p(1, recyclerView);
        recyclerView.setAdapter(new BetsHistoryAdapter(numbers, amounts, types, this));
        card.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        points.setText("" + numbers.size());
        total = 0;
        for (String amount : amounts) {
            total += Integer.parseInt(amount);
        }
        positions.setText("" + total);
    }

    // The bet confirmation, or the wallet-short error; its submit places the bets
    public void confirm() {
        if (numbers.isEmpty()) {
            return;
        }
        if (!AppConfig.hasEnoughBalance(this, total)) {
            View view = LayoutInflater.from(this).inflate(com.lion47.R.layout.msg_dialog_error, null);
            AlertDialog dialog = androidx.activity.p_2.i(new AlertDialog.Builder(this), view, false);
            view.findViewById(com.lion47.R.id.close).setOnClickListener(new AlertCloseListener(dialog, 0));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            return;
        }
        numbersJoined = TextUtils.join(",", numbers);
        amountsJoined = TextUtils.join(",", amounts);
        typesJoined = TextUtils.join(",", types);
        View view = LayoutInflater.from(this).inflate(com.lion47.R.layout.bet_confirm, null);
        AlertDialog dialog = androidx.activity.p_2.i(new AlertDialog.Builder(this), view, true);
        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        ((TextView) view.findViewById(com.lion47.R.id.title)).setText(market + " - " + date);
        ((TextView) view.findViewById(com.lion47.R.id.total_bid)).setText("" + numbers.size());
        ((TextView) view.findViewById(com.lion47.R.id.total_amount)).setText("" + total);
        ((TextView) view.findViewById(com.lion47.R.id.before_deduction)).setText(AppConfig.getWalletBalance(this));
        ((TextView) view.findViewById(com.lion47.R.id.after_deduction)).setText(AppConfig.getBalanceAfterDeduction(this, total));
        RecyclerView recycler = view.findViewById(com.lion47.R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new BetsConfirmAdapter(numbers, amounts, types));
        view.findViewById(com.lion47.R.id.submit).setOnClickListener(new DialogActionListener(this, dialog, 7));
        view.findViewById(com.lion47.R.id.cancel).setOnClickListener(new AlertCloseListener(dialog, 0));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    // A bet's delete button
    @Override
    public void onItemClick(int position) {
        if (position >= 0 && position < numbers.size()) {
            numbers.remove(position);
            amounts.remove(position);
            types.remove(position);
            showBets();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LockPopup.show(this, d -> new BetConfirmListener(this, 14, d));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockApplication.onAppPaused();
    }
}
