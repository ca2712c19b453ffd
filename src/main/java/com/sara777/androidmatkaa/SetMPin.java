package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lion47.R;

import app.click.ClickHandler;
import app.ui.LockApplication;

/**
 * After login or signup: the user picks the 4-digit MPIN that unlocks the app.
 */
public class SetMPin extends AppCompatActivity {
    public SharedPreferences prefs;
    public EditText pinInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_mpin);
        prefs = getSharedPreferences("cuevasoft", 0);
        pinInput = findViewById(R.id.pin);
        findViewById(R.id.submit).setOnClickListener(new ClickHandler(9, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        LockApplication.onAppResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockApplication.onAppPaused();
    }
}
