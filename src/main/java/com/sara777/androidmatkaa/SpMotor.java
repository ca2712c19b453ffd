/*
 * Sets up the SP or DP motor betting screen on the lists it shares with BetScreen. onCreate reads
 * the market, game, timing and open_av extras. It copies the optional serializable "list" extra
 * into validNumbers, the pannas a motor bet may draw from. The back button, both tabs, add and
 * submit are each handed to a listener class with a numeric code. The starting tab is then chosen
 * through performClick, so the tab's own listener runs as if it were tapped.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.ArrayList;
import java.util.function.Function;

import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.dispatch.DispatchHandler;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;
import app.ui.SpMotorCloseListener;

/**
 * SP or DP motor: every panna of the list whose digits all come from the typed digits becomes a
 * bet of the typed amount.
 */
public class SpMotor extends BetScreen {
    public String game = "";
    public String timing = "";
    // "1" while the market's open session takes bids
    public String openAvailable = "";
    public int session;
    public String uniqueDigits = "";
    public ArrayList<String> validNumbers = new ArrayList<>();
    public String numbersJoined = "";
    public String amountsCsv = "";
    public String typesJoined = "";
    public EditText digitsInput;
    public EditText amountInput;
    // The add button; it reads "Bidding closed" once the open session is picked after it closed
    public TextView addButton;
    public TextView openTab;
    public TextView closeTab;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(14, this));

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_motor);
        Intent intent = getIntent();
        market = intent.hasExtra("market") ? intent.getStringExtra("market") : "";
        game = intent.hasExtra("game") ? intent.getStringExtra("game") : "";
        timing = intent.hasExtra("timing") ? intent.getStringExtra("timing") : "";
        // Starline slots have one session, taking bids until their time
        openAvailable = intent.hasExtra("open_av") ? intent.getStringExtra("open_av") : "1";
        // The list extra is optional; without it validNumbers stays empty. The cast from
        // Serializable is unchecked, hence the annotation on onCreate.
        if (intent.getSerializableExtra("list") != null) {
            validNumbers.addAll((ArrayList<String>) intent.getSerializableExtra("list"));
        }
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        walletView = findViewById(R.id.wallet);
        digitsInput = findViewById(R.id.digits);
        amountInput = findViewById(R.id.amount);
        addButton = findViewById(R.id.add);
        openTab = findViewById(R.id.open_session);
        closeTab = findViewById(R.id.close_session);
        findBetViews();
        findViewById(R.id.back).setOnClickListener(new SpMotorCloseListener(this));
        openTab.setOnClickListener(new ClickActionListener(this, 12));
        closeTab.setOnClickListener(new DispatchClickListener(11, this));
        addButton.setOnClickListener(new ClickHandler(11, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(9, this));
        (openAvailable.equals("1") ? openTab : closeTab).performClick();
        showBets();
        reload();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The lock dialog's button listener: BetConfirmListener with code 9.
        return d -> new BetConfirmListener(this, 9, d);
    }
}
