/*
 * Picks the number list for one game, then loads that game's markets from the backend. The "game"
 * extra selects the numbers: a "list" extra wins outright, otherwise a GameNumbers helper fills
 * numberList for the named game. Any game not matched leaves the list empty. The recycler is
 * prepared before reload() sends the "bazar" request, whose listeners get this activity and so can
 * read game and numberList when a market is chosen. Results from the lock screen go to a
 * DispatchHandler.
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

import app.dispatch.DispatchHandler;
import app.ui.AppConfig;
import app.ui.BazarErrorListener;
import app.ui.BazarRequest;
import app.ui.BazarResponseListener;
import app.ui.DialogConfirmListener;
import app.ui.GameNumbers;
import app.ui.ProgressDialogHelper;

/**
 * The markets for one game (the "game" extra): an open market opens the game's screen for it
 * (fullsangam, halfsangam, crossing, else betting) with the game's numbers.
 */
public class bazar extends LockedScreen {
    public static int code;
    public String game;
    // The numbers of the game, handed on to its screen: the "list" extra, else made for the game.
    public ArrayList<String> numberList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressDialogHelper loadingDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(18, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazar);
        game = getIntent().getStringExtra("game");
        // Turning null into "" lets the equals chain below run without a null check; an unknown or
        // missing game then matches no branch.
        if (game == null) game = "";
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) {
            // The passed list is used as it is, replacing the empty default, so no generated
            // numbers are added to it.
            numberList = list;
        } else if (game.equals("single")) {
            // The add helpers append into the existing empty numberList, while the sangam branch
            // replaces the field with the list allPannas returns.
            GameNumbers.addSingles(numberList);
        } else if (game.equals("jodi")) {
            GameNumbers.addJodis(numberList);
        } else if (game.equals("singlepatti")) {
            GameNumbers.addSinglePannas(numberList);
        } else if (game.equals("doublepatti")) {
            GameNumbers.addDoublePannas(numberList);
        } else if (game.equals("triplepatti")) {
            GameNumbers.addTriplePannas(numberList);
        } else if (game.equals("halfsangam") || game.equals("fullsangam")) {
            // Half and full sangam both get the same list, for example "fullsangam" and
            // "halfsangam" end with identical numberList contents.
            numberList = GameNumbers.allPannas();
        }

        recyclerView = findViewById(R.id.recycler);
        androidx.fragment.app.ViewHelpers.prepareRecycler(1, recyclerView);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        reload();
    }

    // Asks the backend for the markets.
    public void reload() {
        loadingDialog = new ProgressDialogHelper(this);
        // Each reload makes and shows a new dialog, replacing the reference held in loadingDialog.
        loadingDialog.showProgress();
        Volley.newRequestQueue(this).add(new BazarRequest(this, AppConfig.baseUrl + "bazar",
                new BazarResponseListener(this), new BazarErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new DialogConfirmListener(this, 6, d);
    }
}
