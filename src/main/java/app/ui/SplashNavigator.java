/*
 * A task-completion callback for the splash screen that opens LockScreen with the extra "starting"
 * set to "1" and then finishes the splash. The task result is never read, so a failed task
 * navigates the same way as a successful one. Both modes run identical steps, so the mode has no
 * effect.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.splash;

public final class SplashNavigator implements OnCompleteListener {
    public final int mode;
    public final splash activity;

    @Override
    public final void onComplete(Task task) {
        splash activity = this.activity;
        // Mode 0 and every other value reach the same code.
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent(activity.getApplicationContext(), LockScreen.class);
                intent.putExtra("starting", "1");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // Finishing the splash keeps it off the back stack, so Back from LockScreen does
                // not return to it.
                activity.finish();
                return;
            }
            default: {
                Intent intent = new Intent(activity.getApplicationContext(), LockScreen.class);
                intent.putExtra("starting", "1");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }

    /**
     * The mode is only read in the switch in onComplete.
     */
    public SplashNavigator(splash activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
