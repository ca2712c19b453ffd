/*
 * Holds 18 rate labels: 12 for the main market, 4 for starline and 2 for Delhi. refresh shows a
 * loading dialog and queues a request to "rates", with RateResponseListener and RateErrorListener
 * each given this activity. The labels are public fields that other code can reach. The bottom
 * buttons go to listener classes shared with other screens, each built with a number. onCreate
 * finds every label before calling refresh.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.function.Function;

import app.callbacks.ListenerAdapter;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener;
import app.ui.ProgressDialogHelper;
import app.ui.RateErrorListener;
import app.ui.RateResponseListener;
import app.ui.RateSessionRequest;

/**
 * The game rates of the main, starline and Delhi markets ("10-95": a bid of 10 wins 95).
 */
public class rate extends LockedScreen {
    public static int count;
    public static int n0;
    /**
     * These are assigned in onCreate before refresh queues the request, so they are already set
     * when any answer arrives.
     */
    public TextView singleText;
    public TextView jodiText;
    public TextView singlePannaText;
    public TextView doublePannaText;
    public TextView triplePannaText;
    public TextView halfSangamText;
    public TextView fullSangamText;
    public TextView spText;
    public TextView dpText;
    public TextView tpText;
    public TextView cpText;
    public TextView fpText;
    public TextView starSingleText;
    public TextView starSinglePannaText;
    public TextView starDoublePannaText;
    public TextView starTriplePannaText;
    public TextView delhiSingleText;
    public TextView delhiJodiText;
    public ProgressDialogHelper loadingDialog;
    // LockScreen returns here; a passed lock loads the rates again.
    public ActivityResultLauncher<Intent> lockLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerAdapter(21, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate);
        singleText = findViewById(R.id.single);
        jodiText = findViewById(R.id.jodi);
        singlePannaText = findViewById(R.id.single_panna);
        doublePannaText = findViewById(R.id.double_panna);
        triplePannaText = findViewById(R.id.triple_panna);
        halfSangamText = findViewById(R.id.half_sangam);
        fullSangamText = findViewById(R.id.full_sangam);
        spText = findViewById(R.id.sp);
        dpText = findViewById(R.id.dp);
        tpText = findViewById(R.id.tp);
        cpText = findViewById(R.id.cp);
        fpText = findViewById(R.id.fp);
        starSingleText = findViewById(R.id.star_single);
        starSinglePannaText = findViewById(R.id.star_single_panna);
        starDoublePannaText = findViewById(R.id.star_double_panna);
        starTriplePannaText = findViewById(R.id.star_triple_panna);
        delhiSingleText = findViewById(R.id.delhi_single);
        delhiJodiText = findViewById(R.id.delhi_jodi);
        // Back only finishes, and a request that is still running is left as it is.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Bottom-bar buttons use shared listener classes, and each number here must stay in step
        // with that class's code.
        findViewById(R.id.support).setOnClickListener(new ClickActionListener(this, 23));
        findViewById(R.id.home).setOnClickListener(new DispatchClickListener(18, this));
        findViewById(R.id.bids).setOnClickListener(new ClickDispatcher2(16, this));
        findViewById(R.id.passbook).setOnClickListener(new ClickHandler(20, this));
        findViewById(R.id.funds).setOnClickListener(new ClickDispatcher(20, this));
        // Runs after every findViewById, so all 18 labels exist when the load starts.
        refresh();
    }

    public void refresh() {
        // A new dialog is made on each call, and the field points at the latest one.
        loadingDialog = new ProgressDialogHelper(this);
        loadingDialog.showProgress();
        // A new Volley queue is made for each load.
        Volley.newRequestQueue(this).add(new RateSessionRequest(this, AppConfig.baseUrl + "rates",
                new RateResponseListener(this), new RateErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Gives LockedScreen a factory that builds the dialog's click listener; the dialog comes
        // before the number here.
        return d -> new DialogActionListener(this, d, 10);
    }
}
