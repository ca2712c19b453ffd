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
    public JSONObject Q;
    public String S;
    public Context T;
    public TextView V;
    public EditText W;
    public EditText X;
    public EditText mobileInput;
    public ProgressDialogHelper progressDialog;
    public CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reover_account);
        T = this;
        mobileInput = findViewById(R.id.mobile);
        V = findViewById(R.id.resend);
        W = findViewById(R.id.otp);
        X = findViewById(R.id.mpin);
        String mobile = getIntent().getStringExtra("mobile");
        if (mobile == null || mobile.isEmpty()) {
            mobile = getSharedPreferences("cuevasoft", 0).getString("mobile", "");
        }
        mobileInput.setText(mobile);
        V.setOnClickListener(new DispatchClickListener(9, this));
        findViewById(R.id.submit).setOnClickListener(new ClickActionListener(this, 11));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        if (mobile.length() == 10) {
            B();
        }
    }

    // Sends (again) the recovery OTP to the mobile number.
    public void B() {
        if (mobileInput.getText().toString().length() != 10) {
            mobileInput.setError("Enter valid mobile number");
            return;
        }
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        RecoverOtpListener listener = new RecoverOtpListener(this);
        Volley.newRequestQueue(this).add(new SendOtpRequest(AppConfig.baseUrl + "recover_account",
                mobileInput.getText().toString(), "recover", listener, listener));
    }

    // The wait before a resend, counted down on V
    public void startResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new ResendTimer(V).start();
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
