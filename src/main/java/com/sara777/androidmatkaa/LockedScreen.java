package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.function.Function;

import app.ui.LockApplication;
import app.ui.LockPopup;

/**
 * A screen under the app lock: leaving it starts the lock countdown, coming back stops it and,
 * while the app is locked, shows the lock notice.
 */
public abstract class LockedScreen extends AppCompatActivity {
    /**
     * Makes the listener of the lock notice's close button from the notice; null for a screen that
     * shows no notice, whose resume only stops the countdown.
     */
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return null;
    }

    @Override
    protected void onResume() {
        // super runs first, as Android requires of onResume.
        super.onResume();
        Function<AlertDialog, View.OnClickListener> notice = lockNotice();
        // The branches exclude each other, so a screen that has a notice does not call
        // onAppResumed from here.
        if (notice == null) {
            LockApplication.onAppResumed();
        } else {
            LockPopup.show(this, notice);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause starts the countdown, even a move to another screen of the app. That
        // screen's resume then stops it.
        LockApplication.onAppPaused();
    }
}
