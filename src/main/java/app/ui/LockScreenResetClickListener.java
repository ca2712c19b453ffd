package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.LockScreenReset;

/**
 * action 0 behaves like back. Any other value opens the support address in a viewer.
 */
public final class LockScreenResetClickListener implements View.OnClickListener {

    public final int action;

    public final LockScreenReset activity;

    public LockScreenResetClickListener(LockScreenReset lockScreenReset, int i) {
        this.action = i;
        this.activity = lockScreenReset;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockScreenReset lockScreenReset = this.activity;
                lockScreenReset.onBackPressed();
                return;

            default:
                LockScreenReset lockScreenReset2 = this.activity;
                // Uri.parse does not validate the address. If no app handles it, startActivity
                // throws ActivityNotFoundException.
                Uri parse = Uri.parse(AppConfig.getContactUrl(lockScreenReset2.getApplicationContext()));
                lockScreenReset2.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
        }
    }
}
