/*
 * Builds the group data once from the passed number list: panna lists per jodi for the two panel
 * game names, number families for every other game. The session tabs, the add button and the
 * lock-screen launcher are wired through numbered listener classes, and the starting session is
 * chosen by clicking a tab from code. On submit, BetScreen's confirmBets receives a factory. The
 * factory joins the pending numbers, amounts and types into comma-separated strings on fields,
 * then returns the confirmation's submit listener.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.Function;

import app.click.ClickDispatcher;
import app.click.DispatchClickListener;
import app.dispatch.DispatchListener;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener;
import app.ui.GameNumbers;

/**
 * Group bets: a typed number bets the amount on its whole group. For "jodi" the group is the jodi
 * family (each digit or its cut, digit + 5), for "Panel Group" the panna family, and for "Two
 * Digit Panel" every panna holding both digits of the typed jodi.
 */
public class group_jodi extends BetScreen {
    public String gameType = "";
    // "1" while the market's open session takes bids
    public String openAvailable = "";
    /**
     * Set by the session tabs' listeners; not assigned in this class.
     */
    public int session;
    public ArrayList<String> numberList = new ArrayList<>();
    /**
     * One list per family, in order of each family's first appearance in numberList; filled only
     * when buildFamilies runs.
     */
    public ArrayList<ArrayList<String>> familyList = new ArrayList<>();
    /**
     * Filled only for the games "Two Digit Panel" and "panel_group".
     */
    public HashMap<String, ArrayList<String>> panelsByJodi = new HashMap<>();
    // The bets' total, under the name the listeners use
    public int total;
    /**
     * Assigned each time a confirmation is built, so they hold the bets as they stood when submit
     * was pressed.
     */
    public String numbersJoined = "";
    public String amountsJoined = "";
    public String typesJoined = "";
    public EditText numberInput;
    public EditText amountInput;
    public TextView openTab;
    public TextView closeTab;
    /**
     * Registered as a field initializer; the LockScreen result goes to DispatchListener with code
     * 17.
     */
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
        openAvailable = intent.hasExtra("open_av") ? intent.getStringExtra("open_av") : "";
        // The "list" extra is optional; without it numberList stays empty, and so do the families
        // or panels built from it.
        if (intent.getSerializableExtra("list") != null) {
            numberList.addAll((ArrayList<String>) intent.getSerializableExtra("list"));
        }
        // Only the exact names "Two Digit Panel" or "panel_group" build panels; any other game,
        // including "", builds families.
        if (gameType.equals("Two Digit Panel") || gameType.equals("panel_group")) {
            buildPanels();
        } else {
            buildFamilies();
        }
        ((TextView) findViewById(com.lion47.R.id.title)).setText(market + " - " + (gameType.equals("jodi") ? "Group Jodi" : gameType));
        walletView = findViewById(com.lion47.R.id.wallet);
        numberInput = findViewById(com.lion47.R.id.number);
        amountInput = findViewById(com.lion47.R.id.amount);
        openTab = findViewById(com.lion47.R.id.open_session);
        closeTab = findViewById(com.lion47.R.id.close_session);
        findBetViews();
        findViewById(com.lion47.R.id.back).setOnClickListener(v -> finish());
        openTab.setOnClickListener(new ClickDispatcher(14, this));
        closeTab.setOnClickListener(new ClickActionListener(this, 20));
        findViewById(com.lion47.R.id.add).setOnClickListener(new DispatchClickListener(15, this));
        // confirmBets gets a function from the confirmation dialog to its submit listener, so the
        // joins run once per confirmation.
        findViewById(com.lion47.R.id.submit).setOnClickListener(v -> confirmBets(dialog -> {
            // What the confirmation's submit (DialogActionListener 7) sends
            numbersJoined = TextUtils.join(",", numbers);
            amountsJoined = TextUtils.join(",", amounts);
            typesJoined = TextUtils.join(",", types);
            return new DialogActionListener(this, dialog, 7);
        }));
        (openAvailable.equals("1") ? openTab : closeTab).performClick();
        // Runs after a tab was clicked from code: the open tab when open_av is "1", the close tab
        // otherwise.
        showBets();
        reload();
    }

    // The families: numbers whose digits, each taken with its cut (digit + 5), are the same
    public void buildFamilies() {
        // LinkedHashMap keeps the families in order of their first member.
        LinkedHashMap<String, ArrayList<String>> families = new LinkedHashMap<>();
        for (String number : numberList) {
            char[] key = new char[number.length()];
            for (int i = 0; i < key.length; i++) {
                // Digit mod 5 maps a digit and its cut to one value: 7 and 2 both give 2, and 0
                // and 5 both give 0.
                key[i] = (char) ('0' + (number.charAt(i) - '0') % 5);
            }
            // Sorting makes the key ignore digit order. "12", "21", "17", "71", "62", "26", "67"
            // and "76" all give key "12", so they form one family.
            Arrays.sort(key);
            String k = new String(key);
            if (!families.containsKey(k)) {
                families.put(k, new ArrayList<>());
            }
            families.get(k).add(number);
        }
        // Only the groups are kept; the keys are dropped.
        familyList.addAll(families.values());
    }

    // Each jodi of the list maps to the pannas that hold both of its digits
    public void buildPanels() {
        ArrayList<String> pannas = GameNumbers.allPannas();
        for (String jodi : numberList) {
            ArrayList<String> panels = new ArrayList<>();
            for (String panna : pannas) {
                // Removes only the first occurrence of the jodi's first digit. A panna without it
                // stays three long and fails the length test. For jodi "12", "123" leaves "23",
                // which holds 2 and counts; "145" leaves "45" and is skipped.
                String rest = panna.replaceFirst(jodi.substring(0, 1), "");
                // For a doubled jodi such as "11", a second 1 must remain, so "113" (rest "13")
                // counts and "123" (rest "23") does not.
                if (rest.length() == 2 && rest.contains(jodi.substring(1, 2))) {
                    panels.add(panna);
                }
            }
            // A jodi listed twice overwrites its earlier entry with an equal list.
            panelsByJodi.put(jodi, panels);
        }
    }

    @Override
    protected int betsTotal() {
        // Exposes the total field to BetScreen, so BetScreen and the listeners share one value.
        return total;
    }

    @Override
    protected void setBetsTotal(int total) {
        this.total = total;
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Each lock notice dialog gets a BetConfirmListener with code 14, bound to that dialog.
        return d -> new BetConfirmListener(this, 14, d);
    }
}
