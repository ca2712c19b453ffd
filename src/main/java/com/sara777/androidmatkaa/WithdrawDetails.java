/*
 * Edits the payout details. onCreate opens "cuevasoft" and finds nine inputs and eight displays;
 * branch has an input but no display. It wires navigation to listener classes with numeric codes
 * and submit to saveDetails. Finally it shows a progress dialog and queues a BankDetailsRequest to
 * bank_details, whose result goes to WithdrawDetailsLoadListener or
 * WithdrawDetailsLoadErrorListener. saveDetails queues a BankDetailsUpdateRequest to
 * update_bank_details, answered by WithdrawDialogHandler or WithdrawDetailsErrorListener. Both
 * requests and all four listeners receive this screen.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.function.Function;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.DispatchClickListener;
import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.DialogConfirmListener;
import app.ui.ProgressDialogHelper;
import app.ui.WithdrawDetailsErrorListener;
import app.ui.WithdrawDetailsLoadErrorListener;
import app.ui.WithdrawDetailsListener;
import app.ui.WithdrawDetailsLoadListener;
import app.ui.WithdrawDialogHandler;
import app.ui.BankDetailsRequest;
import app.ui.BankDetailsUpdateRequest;

/**
 * The payout accounts: bank account and UPI ids, shown as stored and editable.
 */
public class WithdrawDetails extends LockedScreen {
    public static int code;
    public static int marker;
    public static int t0;
    public SharedPreferences prefs;
    public EditText accountNumberInput;
    public EditText nameInput;
    public EditText ifscInput;
    public EditText bankInput;
    public EditText branchInput;
    public EditText gpayInput;
    public EditText phonepeInput;
    public EditText paytmInput;
    public EditText upiInput;
    public TextView accountNumberDisplay;
    public TextView nameDisplay;
    public TextView ifscDisplay;
    public TextView bankDisplay;
    public TextView gpayDisplay;
    public TextView phonepeDisplay;
    public TextView paytmDisplay;
    public TextView upiDisplay;
    public ProgressDialogHelper progressDialog;
    // Back from the lock screen the details stay as they were.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_details);
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        accountNumberInput = findViewById(R.id.acno);
        nameInput = findViewById(R.id.name);
        ifscInput = findViewById(R.id.ifsc);
        bankInput = findViewById(R.id.bank);
        branchInput = findViewById(R.id.branch);
        gpayInput = findViewById(R.id.gpay);
        phonepeInput = findViewById(R.id.phonepe);
        paytmInput = findViewById(R.id.paytm);
        upiInput = findViewById(R.id.upi);
        accountNumberDisplay = findViewById(R.id.acno_display);
        nameDisplay = findViewById(R.id.name_display);
        ifscDisplay = findViewById(R.id.ifsc_display);
        bankDisplay = findViewById(R.id.bank_display);
        gpayDisplay = findViewById(R.id.gpay_display);
        phonepeDisplay = findViewById(R.id.phonepe_display);
        paytmDisplay = findViewById(R.id.paytm_display);
        upiDisplay = findViewById(R.id.upi_display);
        // back and support share WithdrawDetailsListener, told apart by 0 and 1.
        findViewById(R.id.back).setOnClickListener(new WithdrawDetailsListener(this, 0));
        findViewById(R.id.close).setOnClickListener(new DispatchClickListener(12, this));
        findViewById(R.id.support).setOnClickListener(new WithdrawDetailsListener(this, 1));
        findViewById(R.id.passbook).setOnClickListener(new ClickDispatcher(11, this));
        findViewById(R.id.home).setOnClickListener(new ClickDispatcher2(11, this));
        findViewById(R.id.my_bids).setOnClickListener(new ClickActionListener(this, 15));
        findViewById(R.id.submit).setOnClickListener(v -> saveDetails());
        // The progress dialog is shown before the load request is queued, so it is up while the
        // stored details are fetched.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new BankDetailsRequest(this, AppConfig.baseUrl + "bank_details",
                new WithdrawDetailsLoadListener(this), new WithdrawDetailsLoadErrorListener(this)));
    }

    /**
     * Checks none of the inputs itself before queuing; it replaces the progress dialog in the
     * field with a new one and sends the update request with this screen.
     */
    public void saveDetails() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // The update goes to a separate endpoint from the load, with its own success and error
        // listeners.
        Volley.newRequestQueue(this).add(new BankDetailsUpdateRequest(this, AppConfig.baseUrl + "update_bank_details",
                new WithdrawDialogHandler(this), new WithdrawDetailsErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The lock dialog's button listener: DialogConfirmListener with code 5.
        return d -> new DialogConfirmListener(this, 5, d);
    }
}
