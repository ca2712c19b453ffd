/*
 * Application-wide pause timer. onAppPaused schedules lockTask on a shared Handler and
 * onAppResumed cancels it, so the task runs only when the app stays paused for the whole delay.
 */
package app.ui;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

public final class LockApplication extends Application
{
    public static Boolean locked = Boolean.TRUE;
    /**
     * A Handler built with no Looper binds to the thread that first loads this class.
     */
    public static final Handler handler = new Handler();
    public static final DeviceLockedRunnable lockTask = new DeviceLockedRunnable();

    public static void onAppResumed() {
        handler.removeCallbacks(lockTask);
        Log.i("SCCC", locked.booleanValue() ? "App resumed - LOCKED" : "App resumed - NOT LOCKED");
    }

    public static void onAppPaused() {
        // Runs the lock task after five minutes unless the app resumes first
        handler.postDelayed(lockTask, 300000L);
        Log.i("SCCC", "App paused - Starting countdown");
    }

}
