package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lion47.R;

import app.click.ClickDispatcher;

/**
 * Explains the notification permission and asks for it (Android 13 and later).
 */
public class PermissionScreen extends LockedScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_screen);
        // Nothing is asked when the screen opens; only the submit tap acts.
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(7, this));
    }
}
