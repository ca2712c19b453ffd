/*
 * Runs account recovery. onCreate fills the mobile field from the mobile extra, or from the stored
 * mobile when the extra is missing or empty. The OTP request goes out at once only for a
 * ten-character number. sendOtp checks the field, shows progress and posts a "recover"
 * SendOtpRequest to recover_account, and one RecoverOtpListener takes both the answer and any
 * error. startResendTimer replaces any running countdown, and onDestroy cancels it.
 */
package com.sara777.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import org.json.JSONObject;

import app.click.DispatchClickListener;
import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.ProgressDialogHelper;
import app.ui.RecoverOtpListener;
import app.ui.ResendTimer;
import app.ui.SendOtpRequest;

/**
 * Account recovery: an OTP goes to the mobile number; the right OTP and a new MPIN log the user in
 * again.
 */
public class ReoverAccount extends AppCompatActivity {
    // The recovery answer (mobile, name, session) and the OTP it carries.
    public JSONObject recoveryData;
    public String otp;
    public Context context;
    public TextView resendLabel;
    public EditText otpInput;
    public EditText mpinInput;
    public EditText mobileInput;
    public ProgressDialogHelper progressDialog;
    public CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reover_account);
        context = this;
        mobileInput = findViewById(R.id.mobile);
        resendLabel = findViewById(R.id.resend);
        otpInput = findViewById(R.id.otp);
        mpinInput = findViewById(R.id.mpin);
        String mobile = getIntent().getStringExtra("mobile");
        if (mobile == null || mobile.isEmpty()) {
            // With neither an extra nor a stored value, mobile becomes "", so the length check
            // below fails and no request is sent.
            mobile = getSharedPreferences("cuevasoft", MODE_PRIVATE).getString("mobile", "");
        }
        mobileInput.setText(mobile);
        resendLabel.setOnClickListener(new DispatchClickListener(9, this));
        findViewById(R.id.submit).setOnClickListener(new ClickActionListener(this, 11));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Only a ten-character number sends the OTP at once; a shorter stored value such as
        // "98765" waits for the user to act on the screen.
        if (mobile.length() == 10) {
            sendOtp();
        }
    }

    // Sends (again) the recovery OTP to the mobile number.
    public void sendOtp() {
        // The field is read again here, so a number the user has corrected is the one that gets
        // checked and sent; a length other than 10 sets an error and sends nothing.
        if (mobileInput.getText().toString().length() != 10) {
            mobileInput.setError("Enter valid mobile number");
            return;
        }
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // One listener is both the success and the error listener, so both outcomes are handled in
        // one class that holds this activity.
        RecoverOtpListener listener = new RecoverOtpListener(this);
        Volley.newRequestQueue(this).add(new SendOtpRequest(AppConfig.baseUrl + "recover_account",
                mobileInput.getText().toString(), "recover", listener, listener));
    }

    // The wait before a resend, counted down on the resend label
    public void startResendTimer() {
        // The previous countdown is cancelled first, so two timers never write to the resend label
        // at once.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new ResendTimer(resendLabel).start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown from touching the label after the screen is gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
