/*
 * Change-MPIN screen: it finds the current and new PIN fields and wires submit and the bottom-bar
 * buttons to listeners built from this activity and small numeric codes. It does not override
 * lockNotice, so on resume LockedScreen only calls LockApplication.onAppResumed and shows no lock
 * popup, while pausing still starts the countdown.
 */
package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.lion47.R;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.ui.LockScreenClickListener;
import app.ui.LockScreenResetClickListener;
import app.ui.MpinClickListener;

/**
 * Change MPIN: the current MPIN and the new one, with the bottom bar of the account screens.
 */
public class LockScreenReset extends LockedScreen {
    public static int flag;
    public SharedPreferences preferences;
    public EditText currentPinInput;
    public EditText newPinInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_screen_reset);
        // The same private "cuevasoft" preferences file from which LockScreen reads the stored
        // mpin and mobile.
        preferences = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        currentPinInput = findViewById(R.id.current_pin);
        newPinInput = findViewById(R.id.new_pin);
        // Submit and passbook share MpinClickListener, told apart by 1 and 0; logout and home
        // share LockScreenClickListener in the same way, and back and support share
        // LockScreenResetClickListener.
        findViewById(R.id.submit).setOnClickListener(new MpinClickListener(this, 1));
        findViewById(R.id.logout).setOnClickListener(new LockScreenClickListener(this, 1));
        findViewById(R.id.back).setOnClickListener(new LockScreenResetClickListener(this, 0));
        findViewById(R.id.support).setOnClickListener(new LockScreenResetClickListener(this, 1));
        findViewById(R.id.home).setOnClickListener(new LockScreenClickListener(this, 0));
        findViewById(R.id.bids).setOnClickListener(new ClickDispatcher2(4, this));
        findViewById(R.id.passbook).setOnClickListener(new MpinClickListener(this, 0));
        findViewById(R.id.funds).setOnClickListener(new ClickDispatcher(5, this));
    }
}
