/*
 * Asks the lock-screen user to confirm recovering the account. Choosing Yes wipes the LockScreen's
 * prefs, starts splash in a new task and finishes the lock screen. Choosing No only dismisses the
 * dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.splash;

public final class RecoverAccountClickListener implements View.OnClickListener {
    public final LockScreen screen;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle("Recover Account");
        builder.setMessage("Do you want to recover your account?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                LockScreen lockScreen = screen;
                // clear() removes every entry in prefs, so splash starts with nothing stored there.
                lockScreen.prefs.edit().clear().apply();
                // apply() writes to disk in the background but clears the in-memory prefs at once,
                // so any read that follows sees them empty.
                Intent intent = new Intent(screen.getApplicationContext(), splash.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockScreen.startActivity(intent);
                // Finishing removes the lock screen, so pressing back from splash cannot return to
                // it.
                lockScreen.finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public RecoverAccountClickListener(LockScreen screen) {
        this.screen = screen;
    }
}
