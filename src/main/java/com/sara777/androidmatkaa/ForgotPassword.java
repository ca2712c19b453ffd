/*
 * Two-step password reset behind one submit button. While the public otpSent flag is false, submit
 * checks the mobile number and posts it to send_otp with the tag "forgot", answered by
 * OtpResponseHandler. Once otpSent is true, it checks the OTP and new password instead and posts
 * to reset_password through a request built from this activity. Each request gets its own fresh
 * progress dialog, held in progressDialog.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import app.ui.AppConfig;
import app.ui.ForgotPasswordOtpErrorListener;
import app.ui.ForgotPasswordErrorListener;
import app.ui.ForgotPasswordRequest;
import app.ui.ForgotPasswordResponseListener;
import app.ui.OtpResponseHandler;
import app.ui.ProgressDialogHelper;
import app.ui.SendOtpRequest;

/**
 * Password reset: an OTP is sent to the mobile number, then the OTP and the new password are sent
 * together.
 */
public class ForgotPassword extends AppCompatActivity {
    public ForgotPassword context;
    public EditText mobileInput;
    public EditText otpInput;
    public EditText passwordInput;
    public View otpLayout;
    public View passwordLayout;
    /**
     * Starts false, so the first submit always takes the OTP branch; the branch chosen depends
     * only on this flag.
     */
    public boolean otpSent;
    public ProgressDialogHelper progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        context = this;
        mobileInput = findViewById(R.id.mobile);
        otpInput = findViewById(R.id.otp);
        passwordInput = findViewById(R.id.password);
        otpLayout = findViewById(R.id.otp_layout);
        passwordLayout = findViewById(R.id.password_layout);
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    // Sends the OTP first; once it is sent, sends the OTP with the new password.
    public void submit() {
        if (!otpSent) {
            // Only the length is checked: a 9-character entry sets the field error and sends
            // nothing, while any 10 characters pass.
            if (mobileInput.getText().toString().length() != 10) {
                mobileInput.setError("Enter valid mobile number");
                return;
            }
            // Each request replaces progressDialog with a new helper.
            progressDialog = new ProgressDialogHelper(this);
            progressDialog.showProgress();
            Volley.newRequestQueue(this).add(new SendOtpRequest(AppConfig.baseUrl + "send_otp",
                    mobileInput.getText().toString(), "forgot", new OtpResponseHandler(this), new ForgotPasswordOtpErrorListener(this)));
        } else if (otpInput.getText().toString().length() != 4) {
            otpInput.setError("Enter OTP");
        } else if (passwordInput.getText().toString().isEmpty()) {
            passwordInput.setError("Enter new password");
        } else {
            progressDialog = new ProgressDialogHelper(this);
            progressDialog.showProgress();
            // Unlike SendOtpRequest, which is given the mobile text directly, this request is
            // given the activity, whose public inputs hold the values.
            Volley.newRequestQueue(this).add(new ForgotPasswordRequest(this, AppConfig.baseUrl + "reset_password",
                    new ForgotPasswordResponseListener(this), new ForgotPasswordErrorListener(this)));
        }
    }
}
