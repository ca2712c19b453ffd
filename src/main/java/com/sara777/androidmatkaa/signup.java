/*
 * Runs the sign-up form. It binds the five input fields and connects the submit, log-in and back
 * controls to listeners that each receive this activity. It also keeps a result launcher whose
 * callback gets the OTP screen's answer. The launcher is created in a field initializer so that it
 * is registered before the activity starts, as the Activity Result API requires.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.lion47.R;

import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.dispatch.DispatchListener;
import app.ui.LoginNavListener;
import app.ui.ProgressDialogHelper;

/**
 * Sign up: the form is checked, the mobile number verified by OTP, then the account registered.
 */
public class signup extends AppCompatActivity {
    public static int X;
    public EditText mobileInput;
    public EditText nameInput;
    public EditText emailInput;
    public EditText passwordInput;
    public EditText referralInput;
    public ProgressDialogHelper progressDialog;
    // OTPVerification returns here; a verified number sends the registration.
    public ActivityResultLauncher<Intent> otpLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(22, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        mobileInput = findViewById(R.id.mobile);
        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        passwordInput = findViewById(R.id.password);
        referralInput = findViewById(R.id.referral);
        // The submit listener receives this activity, so it works through the public input fields
        // bound just above. In AccountTest, a submit with an empty name sets "Enter name" on the
        // name field and starts nothing. With the form filled, it starts OTPVerification for a
        // result.
        findViewById(R.id.submit).setOnClickListener(new ClickHandler(21, this));
        findViewById(R.id.login).setOnClickListener(new LoginNavListener(this));
        findViewById(R.id.back).setOnClickListener(new DispatchClickListener(19, this));
    }
}
