package com.sara777.androidmatkaa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lion47.R;

import app.click.ClickHandler;
import app.ui.PinTextWatcher;
import app.ui.RecoverAccountClickListener;

/**
 * Asks for the MPIN. Opened from splash (starting="1") it goes on to MainActivity; opened by a
 * screen's lock popup it returns "lock_passed" to that screen.
 */
public class LockScreen extends AppCompatActivity {
    public static int flag;
    public SharedPreferences prefs;
    public EditText pinInput;
    // Non-empty when splash opened this screen.
    public String launchSource = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_screen);
        prefs = getSharedPreferences("cuevasoft", 0);
        if (getIntent().hasExtra("starting")) {
            launchSource = getIntent().getStringExtra("starting");
        }
        pinInput = findViewById(R.id.pin);
        pinInput.addTextChangedListener(new PinTextWatcher(this));
        findViewById(R.id.submit).setOnClickListener(new ClickHandler(7, this));
        findViewById(R.id.recover).setOnClickListener(new RecoverAccountClickListener(this));
        // A forgotten MPIN is reset through an OTP to the stored mobile number.
        findViewById(R.id.forgot_mpin).setOnClickListener(v -> startActivity(new Intent(this, ReoverAccount.class)
                .putExtra("mobile", prefs.getString("mobile", ""))));
    }
}
