/*
 * Lists the markets that have charts, loaded from the backend. onCreate finds the recycler, wires
 * the back button and calls refresh. refresh empties marketList, shows a new progress dialog and
 * queues the "chart_menu" request; its response listener fills marketList through this activity.
 * Results from the lock screen go to a ListenerAdapter, and lockNotice supplies the listener for
 * the lock dialog.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.ArrayList;
import java.util.function.Function;

import app.callbacks.ListenerAdapter;
import app.ui.AppConfig;
import app.ui.ChartMenuErrorListener;
import app.ui.ChartRequest;
import app.ui.ChartResponseListener;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener;
import app.ui.ProgressDialogHelper;

/**
 * The markets with links to their jodi and panel charts.
 */
public class chart_menu extends LockedScreen {
    public static int count;
    public ArrayList<String> marketList = new ArrayList<>();
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;
    public ActivityResultLauncher<Intent> lockLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerAdapter(12, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chart_menu);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        // The first load uses the same path as any later reload.
        refresh();
    }

    public void refresh() {
        // ChartResponseListener adds to marketList, so a reload starts from an empty list.
        marketList.clear();
        // Each refresh replaces progressDialog with a new helper before showing it.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new ChartRequest(this, AppConfig.baseUrl + "chart_menu",
                new ChartResponseListener(this), new ChartMenuErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Here the dialog comes before the code in DialogActionListener's arguments, unlike the
        // other screens' listeners.
        return d -> new DialogActionListener(this, d, 5);
    }
}
