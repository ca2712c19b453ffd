package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import com.lion47.R;

import java.util.function.Function;

/**
 * A screen's lock check on resume: cancels the lock countdown and, while the app is locked, shows
 * the session notice (session_msg) whose close button gets the screen's own listener, which opens
 * LockScreen. The notice is skipped only when the PIN was asked and no MPIN is stored.
 */
public final class LockPopup {
    public static void show(Activity activity, Function<AlertDialog, View.OnClickListener> closeListener) {
        // Runs first, so the lock countdown is cancelled even when no notice follows.
        LockApplication.onAppResumed();
        SharedPreferences prefs = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        // Missing keys read as empty strings, so a fresh install counts as "PIN not asked" and
        // gets the notice while locked.
        if (LockApplication.locked && (!prefs.getString("is_pin_asked", "").equals("true") || !prefs.getString("mpin", "").equals(""))) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.session_msg, null);
            AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(new AlertDialog.Builder(activity), inflate, false);
            // The caller builds the close listener from this dialog, so that listener can dismiss
            // it.
            inflate.findViewById(R.id.close).setOnClickListener(closeListener.apply(dialog));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }
    }
}
