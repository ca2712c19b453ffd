/*
 * Shows the wallet statement in pages. onCreate finds the list, the empty text and the pagination
 * view, sends page changes to DispatchListener built with 0, and calls reload. reload shows a
 * progress dialog and queues a request to "passbook". A single PassbookResponseListener serves as
 * both the success and the error listener, and the request gets this activity rather than the page
 * number.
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

import java.util.function.Function;

import app.click.ClickDispatcher;
import app.dispatch.DispatchListener;
import app.ui.AppConfig;
import app.ui.DialogActionListener2;
import app.ui.PassbookRequest;
import app.ui.PassbookResponseListener;
import app.ui.ProgressDialogHelper;

/**
 * The statement of the wallet, a page at a time; bet rows open to show the bid.
 */
public class passbook extends LockedScreen {
    /**
     * Starts at 0 for the first page.
     */
    public int page = 0;
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;
    public PaginationView pagination;
    public TextView emptyText;
    // Back from the lock screen the statement stays as it was.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passbook_screen);
        recyclerView = findViewById(R.id.recyclerview);
        emptyText = findViewById(R.id.empty);
        pagination = findViewById(R.id.pagination);
        // Page changes go through DispatchListener; played sets page and reloads inline instead.
        pagination.setPageListener(new DispatchListener(0, this));
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(19, this));
        reload();
    }

    public void reload() {
        // A new dialog is made on each reload, and the field points at the latest one.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        PassbookResponseListener listener = new PassbookResponseListener(this);
        // The same listener object is passed twice, so it handles both success and failure.
        Volley.newRequestQueue(this).add(new PassbookRequest(this, AppConfig.baseUrl + "passbook", listener, listener));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Gives LockedScreen a factory that builds the dialog's click listener, here
        // DialogActionListener2 with 10.
        return d -> new DialogActionListener2(this, 10, d);
    }
}
