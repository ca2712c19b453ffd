/*
 * Handles two buttons on the LockScreenReset screen, picked by the type given at construction.
 * Type 0 opens MainActivity and finishes the lock screen. Any other type wipes the stored
 * preferences, starts the splash screen and finishes the lock screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.LockScreenReset;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.splash;

public final class LockScreenClickListener implements View.OnClickListener {
    public final int type;
    public final LockScreenReset activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                // clear() removes every key in these preferences, including the "mpin" that
                // MpinClickListener checks, so none of it survives to the next start.
                this.activity.preferences.edit().clear().apply();
                Context context = this.activity.getApplicationContext();
                Intent intent = new Intent(context, splash.class);
                intent.addFlags(335544320);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
            // Type 0 matches this empty label and falls out of the switch to the code below.
            case 0:
        }
        Context context = this.activity.getApplicationContext();
        this.activity.startActivity(new Intent(context, MainActivity.class));
        this.activity.finish();
    }

    public LockScreenClickListener(LockScreenReset activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
