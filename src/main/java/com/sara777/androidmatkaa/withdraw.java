/*
 * Runs the withdraw screen. refresh loads the withdraw rules and the payout account from
 * withdraw_info. submitWithdraw posts to the withdraw endpoint once an amount has been typed. Both
 * requests use a WithdrawErrorListener and replace the progressDialog field. The views are public
 * fields, so the listeners can reach them through this activity. The remaining buttons each get a
 * listener carrying this activity and an index.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.function.Function;

import app.callbacks.ListenerAdapter;
import app.ui.AppConfig;
import app.ui.DialogActionListener2;
import app.ui.ProgressDialogHelper;
import app.ui.WithdrawInfoRequest;
import app.ui.WithdrawBidsListener;
import app.ui.WithdrawClickListener;
import app.ui.WithdrawClickListener2;
import app.ui.WithdrawErrorListener;
import app.ui.WithdrawNavListener;
import app.ui.WithdrawOptionListener;
import app.ui.WithdrawSubmitRequest;
import app.ui.WithdrawResponseListener;
import app.ui.WithdrawInfoListener;

/**
 * A payout request: the withdraw rules, the payout account on file, and the amount to withdraw.
 */
public class withdraw extends LockedScreen {
    public static int state;
    public static int marker;
    public static int count;
    public EditText amountInput;
    public TextView contentText;
    public LinearLayout bankDetailsLayout;
    public TextView accountNumberText;
    public TextView holderNameText;
    public TextView ifscText;
    public TextView bankNameText;
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerAdapter(0, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw);
        amountInput = findViewById(R.id.amount);
        contentText = findViewById(R.id.content);
        bankDetailsLayout = findViewById(R.id.bank_details);
        accountNumberText = findViewById(R.id.ac_number);
        holderNameText = findViewById(R.id.holder_name);
        ifscText = findViewById(R.id.ifsc);
        bankNameText = findViewById(R.id.bank_name);
        // One listener class serves several buttons, which it tells apart by the second argument.
        // For example, WithdrawClickListener gets 2 for back, 0 for video and 1 for gpay, and the
        // other listener classes work the same way.
        findViewById(R.id.back).setOnClickListener(new WithdrawClickListener(this, 2));
        findViewById(R.id.video).setOnClickListener(new WithdrawClickListener(this, 0));
        findViewById(R.id.gpay).setOnClickListener(new WithdrawClickListener(this, 1));
        findViewById(R.id.bank).setOnClickListener(new WithdrawClickListener2(this, 0));
        findViewById(R.id.paytm).setOnClickListener(new WithdrawBidsListener(this, 0));
        findViewById(R.id.phonepe).setOnClickListener(new WithdrawOptionListener(this, 0));
        findViewById(R.id.my_bids).setOnClickListener(new WithdrawBidsListener(this, 1));
        findViewById(R.id.passbook).setOnClickListener(new WithdrawOptionListener(this, 1));
        findViewById(R.id.home).setOnClickListener(new WithdrawNavListener(this, 0));
        findViewById(R.id.support).setOnClickListener(new WithdrawClickListener2(this, 1));
        findViewById(R.id.help).setOnClickListener(new WithdrawNavListener(this, 1));
        findViewById(R.id.submit).setOnClickListener(v -> submitWithdraw());
        refresh();
    }

    // Loads the withdraw rules and the payout account on file.
    public void refresh() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new WithdrawInfoRequest(this, AppConfig.baseUrl + "withdraw_info",
                new WithdrawInfoListener(this), new WithdrawErrorListener(this)));
    }

    public void submitWithdraw() {
        // Only text that is blank after trimming is refused. For example, "  " sets "Enter amount"
        // and sends nothing, while any other text passes this check.
        if (amountInput.getText().toString().trim().isEmpty()) {
            amountInput.setError("Enter amount");
            return;
        }
        // A new progress helper replaces the one from refresh, so the listeners find the helper
        // shown for this request.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // A failed payout uses the same error listener class as a failed info load.
        Volley.newRequestQueue(this).add(new WithdrawSubmitRequest(this, AppConfig.baseUrl + "withdraw",
                new WithdrawResponseListener(this), new WithdrawErrorListener(this)));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The listener is built around the lock dialog it is handed, with the fixed index 14.
        return d -> new DialogActionListener2(this, 14, d);
    }
}
