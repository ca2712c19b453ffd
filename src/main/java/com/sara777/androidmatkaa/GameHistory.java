/*
 * Paged bid history with a filter dialog. loadHistory turns the filter flags, the checked saved
 * markets and currentPage into the type, filter, market and page parameters, shows a progress
 * dialog and posts them to bid_history. The response listener gets the dialog, list, pagination
 * and empty-text views. The pagination's page listener and the filter dialog's apply, close and
 * cancel listeners all hold this activity. showFilter edits a copy of savedItems through adapter,
 * and a non-null adapter tells the next loadHistory to adopt that copy. addMarkets grows
 * savedItems with any markets not yet listed.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import app.callbacks.ListenerAdapter;
import app.ui.AppConfig;
import app.ui.BetCheckItem;
import app.ui.BidHistoryRequest;
import app.ui.BidHistoryResponseListener;
import app.ui.CheckboxAdapter;
import app.ui.ClickActionListener;
import app.ui.ConfirmClickListener;
import app.ui.FilterCloseListener;
import app.ui.FilterCancelListener;
import app.ui.FilterClickListener;
import app.ui.ProgressDialogHelper;

/**
 * The bid history, a page at a time, with a filter: win / loss / pending, starline or jackpot
 * games (or all games), and the markets bid on.
 */
public class GameHistory extends LockedScreen {
    // "main" or "jackpot": the games shown unless the filter picks others.
    public String type = "main";
    /**
     * Sent as the "page" parameter; the first load asks for page 0.
     */
    public int currentPage = 0;
    // The filter as last applied: win, loss, pending, starline, jackpot, and all games.
    public boolean winChecked;
    public boolean lossChecked;
    public boolean pendingChecked;
    public boolean starlineChecked;
    public boolean jackpotChecked;
    public boolean allGamesChecked;
    // The markets as last applied; the open filter dialog edits a copy in adapter.
    public List<BetCheckItem> savedItems = new ArrayList<>();
    public CheckboxAdapter adapter;
    public SwitchCompat filterSwitch;
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;
    public PaginationView pagination;
    public TextView emptyText;
    // Back from the lock screen the history stays as it was.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_history);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // A "filter" extra of "win" pre-checks the win filter, so the first load asks only for
        // winning bids.
        if ("win".equals(getIntent().getStringExtra("filter"))) {
            winChecked = true;
        }
        recyclerView = findViewById(R.id.recyclerview);
        emptyText = findViewById(R.id.empty);
        pagination = findViewById(R.id.pagination);
        pagination.setPageListener(new ListenerAdapter(0, this));
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        findViewById(R.id.filter).setOnClickListener(v -> showFilter());
        loadHistory();
    }

    public void loadHistory() {
        // A filter just applied: its markets become the saved ones (once, so that markets found
        // on later pages are kept).
        if (adapter != null) {
            // A copy is taken and adapter is nulled, so this adoption runs once per opened dialog
            // and savedItems never shares items with a later dialog's list.
            savedItems = copyOf(adapter.items);
            adapter = null;
        }
        HashMap<String, String> params = new HashMap<>();
        String historyType = type;
        // Worked cases: starline and jackpot both checked gives "all"; only jackpot gives
        // "jackpot"; nothing checked keeps type, such as "main".
        if (allGamesChecked || (starlineChecked && jackpotChecked)) {
            historyType = "all";
        } else if (starlineChecked) {
            historyType = "starline";
        } else if (jackpotChecked) {
            historyType = "jackpot";
        }
        // With win and pending checked the filter parameter is "win,pending"; with none checked it
        // is "".
        ArrayList<String> results = new ArrayList<>();
        if (winChecked) results.add("win");
        if (lossChecked) results.add("loss");
        if (pendingChecked) results.add("pending");
        ArrayList<String> markets = new ArrayList<>();
        // Unchecked saved markets stay offered in the filter but are not sent; with none checked
        // the market parameter is "".
        for (BetCheckItem item : savedItems) {
            if (item.checked) markets.add(item.label);
        }
        params.put("type", historyType);
        params.put("filter", TextUtils.join(",", results));
        params.put("market", TextUtils.join(",", markets));
        params.put("page", String.valueOf(currentPage));
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new BidHistoryRequest(this, AppConfig.baseUrl + "bid_history", params,
                new BidHistoryResponseListener(this, progressDialog, recyclerView, pagination, emptyText)));
    }

    // Offers the markets of the bids shown in the filter, each once.
    public void addMarkets(List<String> markets) {
        // Labels are compared exactly, so a market already saved keeps its checked state. A repeat
        // within the incoming list is added once, since each new item joins savedItems before the
        // next market is checked.
        for (String market : markets) {
            boolean known = false;
            for (BetCheckItem item : savedItems) {
                known |= item.label.equals(market);
            }
            if (!known) {
                BetCheckItem item = new BetCheckItem();
                item.label = market;
                savedItems.add(item);
            }
        }
    }

    public void showFilter() {
        View view = LayoutInflater.from(this).inflate(R.layout.history_filter, null);
        CheckBox win = view.findViewById(R.id.filter_win);
        CheckBox loss = view.findViewById(R.id.filter_loss);
        CheckBox pending = view.findViewById(R.id.filter_pending);
        CheckBox starline = view.findViewById(R.id.filter_starline);
        CheckBox jackpot = view.findViewById(R.id.filter_jackpot);
        filterSwitch = view.findViewById(R.id.filter_all);
        win.setChecked(winChecked);
        loss.setChecked(lossChecked);
        pending.setChecked(pendingChecked);
        starline.setChecked(starlineChecked);
        jackpot.setChecked(jackpotChecked);
        filterSwitch.setChecked(allGamesChecked);
        // The dialog's checkboxes work on a copy, so ticks made there leave savedItems and the
        // current results unchanged until loadHistory adopts them.
        adapter = new CheckboxAdapter(copyOf(savedItems), this);
        RecyclerView marketsView = view.findViewById(R.id.markets);
        marketsView.setLayoutManager(new LinearLayoutManager(this));
        marketsView.setAdapter(adapter);
        AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(new AlertDialog.Builder(this), view, true);
        // The five checkboxes and the dialog are passed to each listener; filterSwitch is kept in
        // a field instead.
        view.findViewById(R.id.apply).setOnClickListener(new FilterClickListener(this, win, loss, pending, starline, jackpot, dialog));
        view.findViewById(R.id.close).setOnClickListener(new FilterCloseListener(this, win, loss, pending, starline, jackpot, dialog));
        dialog.setOnCancelListener(new FilterCancelListener(this, win, loss, pending, starline, jackpot, dialog));
        dialog.show();
    }

    /**
     * Makes new items with the same label and checked values, so changing an item in one list
     * never changes the other.
     */
    private static List<BetCheckItem> copyOf(List<BetCheckItem> items) {
        ArrayList<BetCheckItem> copy = new ArrayList<>();
        for (BetCheckItem item : items) {
            BetCheckItem c = new BetCheckItem();
            c.label = item.label;
            c.checked = item.checked;
            copy.add(c);
        }
        return copy;
    }

    /**
     * Non-null, so each resume goes to LockPopup.show instead of only stopping the lock countdown.
     */
    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new ConfirmClickListener(this, 2, d);
    }
}
