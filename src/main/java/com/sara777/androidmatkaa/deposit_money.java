package com.sara777.androidmatkaa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.math.BigInteger;
import java.security.SecureRandom;

import app.callbacks.ListenerAdapter;
import app.callbacks2.ResponseHandler;
import app.ui.AdapterCallback;
import app.ui.AmountFillListener;
import app.ui.AppConfig;
import app.ui.DepositActionListener;
import app.ui.DepositClickListener3;
import app.ui.DepositClickListener4;
import app.ui.DepositInitRequest;
import app.ui.DepositListener;
import app.ui.DepositOptionClickListener;
import app.ui.DepositOptionListener;
import app.ui.DepositRequest;
import app.ui.GatewayPaymentRequest;
import app.ui.PaymentListener;
import app.ui.ProgressDialogHelper;
import app.ui.UpiPaymentLauncher;

/**
 * Adding money: through a UPI app (the payment is registered first, then checked with the
 * app's reference), through a payment page, or by a manual request.
 */
public class deposit_money extends LockedScreen implements AdapterCallback {
    /**
     * One generator shared by all payment keys of this class.
     */
    public static SecureRandom secureRandom = new SecureRandom();
    public EditText amountInput;
    public ProgressDialogHelper progressDialog;
    public UpiPaymentLauncher paymentGateway;
    // hashKey is made here and sent with the payment; hash is the backend's answer for it.
    public String hashKey = "";
    public String hash = "";
    // The UPI app's references of the last payment, sent to be checked.
    public String refNo = "";
    public String refId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_money);
        amountInput = findViewById(R.id.amount);
        paymentGateway = new UpiPaymentLauncher(this);
        // Lets the launcher report back to this screen.
        paymentGateway.callback = this;
        findViewById(R.id.back).setOnClickListener(new DepositClickListener4(this, 1));
        // Quick-pick buttons that fill the amount field with a fixed value.
        findViewById(R.id.amount_500).setOnClickListener(new AmountFillListener(this, "500"));
        findViewById(R.id.amount_1000).setOnClickListener(new AmountFillListener(this, "1000"));
        findViewById(R.id.amount_2000).setOnClickListener(new AmountFillListener(this, "2000"));
        findViewById(R.id.amount_5000).setOnClickListener(new AmountFillListener(this, "5000"));
        findViewById(R.id.gpay).setOnClickListener(new DepositActionListener(this, 0));
        findViewById(R.id.phonepe).setOnClickListener(new DepositClickListener4(this, 0));
        findViewById(R.id.paytm).setOnClickListener(new DepositClickListener3(this, 0));
        findViewById(R.id.upi_gateway).setOnClickListener(new DepositOptionClickListener(this, 0));
        findViewById(R.id.imb_gateway).setOnClickListener(new DepositOptionListener(this, 0));
        findViewById(R.id.pay_from_upi).setOnClickListener(new DepositClickListener3(this, 1));
        findViewById(R.id.manual).setOnClickListener(new DepositOptionClickListener(this, 1));
        findViewById(R.id.bank_details).setOnClickListener(new DepositOptionListener(this, 2));
        findViewById(R.id.qr_codes).setOnClickListener(new DepositActionListener(this, 2));
        findViewById(R.id.deposit_link).setOnClickListener(new DepositOptionListener(this, 1));
        findViewById(R.id.video).setOnClickListener(new DepositActionListener(this, 1));
    }

    public boolean isAmountValid() {
        String amount = amountInput.getText().toString().trim();
        // The amount must be digits only and above zero; "\\d+" rules out signs, spaces inside and
        // decimals. For example, " 250 " passes after trim and "00" is rejected. More than 19
        // digits makes Long.parseLong throw.
        if (amount.isEmpty() || !amount.matches("\\d+") || Long.parseLong(amount) <= 0) {
            amountInput.setError("Enter amount");
            return false;
        }
        return true;
    }

    /**
     * Registers the payment with the backend (deposit_init); its answer opens the UPI app named
     * by appName ("gpay", "phonepe", "paytm", or any other for a chooser).
     */
    public void startUpiPayment(String appName) {
        if (!isAmountValid()) {
            return;
        }
        // A new key for every attempt: 130 random bits in base 32, at most 26 characters.
        hashKey = new BigInteger(130, secureRandom).toString(32);
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // appName goes both with the request and to the handler of its answer.
        Volley.newRequestQueue(this).add(new DepositInitRequest(this, AppConfig.baseUrl + "deposit_init", appName,
                new ResponseHandler(this, 0, appName), new ListenerAdapter(13, this)));
    }

    /**
     * Asks the backend for a payment page of the given gateway; PaymentListener opens it.
     */
    public void startGatewayPayment(String gateway) {
        // The same amount check as the UPI path.
        if (!isAmountValid()) {
            return;
        }
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        PaymentListener paymentListener = new PaymentListener(this);
        // One listener serves both the success and the error answer.
        Volley.newRequestQueue(this).add(new GatewayPaymentRequest(this, AppConfig.baseUrl + "deposit_gateway", gateway,
                paymentListener, paymentListener));
    }

    public void onUpiAppNotFound() {
        Toast.makeText(this, "No UPI app found to pay with", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the UPI app's references of the payment to be checked; DepositListener credits the
     * coins on success.
     */
    public void verifyPayment() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // Sends the references parsed from the UPI app's last answer.
        Volley.newRequestQueue(this).add(new DepositRequest(this, AppConfig.baseUrl + "deposit_verify",
                new DepositListener(this), new PaymentListener(this), refNo, refId));
    }

    /**
     * The UPI app's answer (request code 123): "response" holds key=value pairs joined by "&",
     * e.g. txnId=..&responseCode=00&Status=SUCCESS&txnRef=.. . Only a successful payment is sent on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to super, which has already run.
        if (requestCode != 123) {
            return;
        }
        // A null intent or a missing "response" leaves status empty, so the payment counts as not
        // done.
        String response = data == null ? null : data.getStringExtra("response");
        String status = "";
        // Reset first, so references of an earlier payment are never sent again.
        refNo = "";
        refId = "";
        if (response != null) {
            for (String pair : response.split("&")) {
                // The limit of 2 keeps any "=" inside the value; a pair without "=" is skipped.
                String[] kv = pair.split("=", 2);
                if (kv.length < 2) {
                    continue;
                }
                // Values are URL-decoded, and keys are matched ignoring case.
                String value = Uri.decode(kv[1]);
                if (kv[0].equalsIgnoreCase("Status")) {
                    status = value;
                } else if (kv[0].equalsIgnoreCase("txnId")) {
                    refNo = value;
                } else if (kv[0].equalsIgnoreCase("txnRef")) {
                    refId = value;
                }
            }
        }
        // Both conditions must hold: RESULT_OK with Status=FAILURE is not paid, and neither is
        // Status=SUCCESS with a cancelled result.
        boolean paid = resultCode == RESULT_OK && status.equalsIgnoreCase("SUCCESS");
        if (!paid) {
            Toast.makeText(this, "Payment was not completed", Toast.LENGTH_SHORT).show();
        }
        // DepositListener gets the outcome either way, with the UPI app's intent passed on
        // unchanged.
        new DepositListener(this).onActivityResult(new ActivityResult(paid ? RESULT_OK : RESULT_CANCELED, data));
    }
}
