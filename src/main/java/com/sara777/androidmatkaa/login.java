/*
 * Builds the login form: it keeps the mobile and password fields in public fields, where other
 * code can reach them, and attaches one listener object to each of the four buttons, each listener
 * holding this activity.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lion47.R;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.ui.ProgressDialogHelper;

/**
 * Login with mobile number and password; the answer stores the session and moves on to SetMPin.
 */
public class login extends AppCompatActivity {
    public static int Z;
    public static int count;
    public EditText mobileInput;
    public EditText passwordInput;
    public ProgressDialogHelper progressDialog;
    // Filled from the login answer.
    public String name = "";
    public String email = "";
    public String username = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        mobileInput = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        // Listener classes here are shared with other screens and built with different numbers,
        // such as ClickDispatcher with 18, 19 and 20 elsewhere, so a number should change only
        // together with its listener's code.
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(17, this));
        findViewById(R.id.signup).setOnClickListener(new DispatchClickListener(17, this));
        findViewById(R.id.forgot).setOnClickListener(new ClickDispatcher2(15, this));
        findViewById(R.id.support).setOnClickListener(new ClickHandler(18, this));
    }
}
