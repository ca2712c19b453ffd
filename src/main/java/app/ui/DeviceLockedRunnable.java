package app.ui;

import android.util.Log;

// Marks the device as locked.
public final class DeviceLockedRunnable implements Runnable {
    @Override
    public final void run() {
        Log.e("device", "locked");
        // Sets the shared static flag; nothing here clears it again.
        LockApplication.locked = Boolean.TRUE;
    }
}
