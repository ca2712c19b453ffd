package com.sara777.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.ui.AppConfig;
import app.ui.OtpResendListener;
import app.ui.ProgressDialogHelper;
import app.ui.ResendTimer;
import app.ui.SendOtpRequest;

/**
 * Checks the OTP sent to the signup mobile number and hands the result back to signup.
 */
public class OTPVerification extends AppCompatActivity {
    public EditText otpInput;
    // The mobile number from signup.
    public String mobile;
    public Context context;
    public ProgressDialogHelper progressDialog;
    public TextView resendLabel;
    public CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_verification);
        context = this;
        // Null when the extra is missing; the label then reads "OTP sent to null" and null is what
        // gets sent.
        mobile = getIntent().getStringExtra("mobile");
        otpInput = findViewById(R.id.otp);
        resendLabel = findViewById(R.id.resend);
        ((TextView) findViewById(R.id.mobile)).setText("OTP sent to " + mobile);
        findViewById(R.id.submit).setOnClickListener(new ClickHandler(8, this));
        resendLabel.setOnClickListener(new ClickDispatcher2(5, this));
        // An OTP is requested as soon as the screen opens, not only on a resend tap.
        resendOtp();
    }

    // Sends the OTP to the mobile number again; the answer starts the wait before the next one.
    public void resendOtp() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // One object serves as both the answer and the error listener.
        OtpResendListener listener = new OtpResendListener(this);
        Volley.newRequestQueue(this).add(new SendOtpRequest(AppConfig.baseUrl + "send_otp", mobile, "signup", listener, listener));
    }

    // The wait before a resend, counted down on the resend label
    public void startResendTimer() {
        // The old countdown is stopped first so two timers never write to the same label.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new ResendTimer(resendLabel).start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking on the label of a destroyed screen.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
