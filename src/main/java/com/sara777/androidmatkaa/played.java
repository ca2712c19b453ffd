/*
 * Lists the bids of every game one page at a time. load builds the request parameters from the
 * current page, shows a progress dialog and queues a request to "bid_history". Its listener is
 * handed the dialog, the list, the pagination view and the empty text. A page change sets page and
 * then calls load, so every request carries the page that was chosen.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.HashMap;
import java.util.function.Function;

import app.ui.AppConfig;
import app.ui.BidHistoryRequest;
import app.ui.BidHistoryResponseListener;
import app.ui.ClickActionListener;
import app.ui.DialogConfirmListener;
import app.ui.ProgressDialogHelper;

/**
 * Every bid played, of all games, a page at a time.
 */
public class played extends LockedScreen {
    public static int code;
    /**
     * Starts at 0 and is sent as text, so page 2 goes out as "2".
     */
    public int page = 0;
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;
    public PaginationView pagination;
    public TextView emptyText;
    // Back from the lock screen the list stays as it was.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.played_screen);
        recyclerView = findViewById(R.id.recyclerview);
        emptyText = findViewById(R.id.empty);
        pagination = findViewById(R.id.pagination);
        pagination.setPageListener(p -> {
            // Setting page before load makes the new request carry the chosen page.
            page = p;
            load();
        });
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        load();
    }

    public void load() {
        // Example: the first load sends type "all" and page "0". A new map is built on each call.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "all");
        params.put("page", String.valueOf(page));
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // Only a success listener is passed, and it receives the dialog and views to fill.
        Volley.newRequestQueue(this).add(new BidHistoryRequest(this, AppConfig.baseUrl + "bid_history", params,
                new BidHistoryResponseListener(this, progressDialog, recyclerView, pagination, emptyText)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Gives LockedScreen a factory that builds the dialog's click listener, here
        // DialogConfirmListener with 11.
        return d -> new DialogConfirmListener(this, 11, d);
    }
}
