package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lion47.R;

import app.click.ClickDispatcher;
import app.ui.LockApplication;

/**
 * Explains the notification permission and asks for it (Android 13 and later).
 */
public class PermissionScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_screen);
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(7, this));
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
