package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.lion47.R;

import app.click.ClickHandler;

/**
 * After login or signup: the user picks the 4-digit MPIN that unlocks the app.
 */
public class SetMPin extends LockedScreen {
    public SharedPreferences prefs;
    public EditText pinInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_mpin);
        // The same "cuevasoft" preferences file that ReoverAccount reads the mobile number from
        // and that Settings reads the topics from.
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        pinInput = findViewById(R.id.pin);
        findViewById(R.id.submit).setOnClickListener(new ClickHandler(9, this));
    }
}
