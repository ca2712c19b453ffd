/*
 * Handles the two buttons of the lock screen reset page: action 0 goes back, any other action
 * opens the contact URL from AppConfig in an outside viewer.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.LockScreenReset;

public final class LockScreenResetClickListener implements View.OnClickListener {

    public final int action;

    public final LockScreenReset activity;

    public LockScreenResetClickListener(LockScreenReset activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockScreenReset lockScreenReset = this.activity;
                lockScreenReset.onBackPressed();
                return;

            default:
                LockScreenReset screen = this.activity;
                Uri uri = Uri.parse(AppConfig.getContactUrl(screen.getApplicationContext()));
                // Uses the standard VIEW action, so the system picks which app handles the contact
                // link.
                screen.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
        }
    }
}
