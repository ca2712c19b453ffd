/*
 * Dialog button handler: it cancels the dialog, starts MainActivity and finishes the activity held
 * by the given ManualDepositSuccessListener.
 */
package app.ui;

import android.content.Intent;

public final class RestartMainListener implements android.content.DialogInterface.OnClickListener {

    public final ManualDepositSuccessListener host;

    public RestartMainListener(ManualDepositSuccessListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int id) {
        dialog.cancel();
        ManualDepositSuccessListener host = this.host;
        Intent intent =
                new Intent(
                        host.activity.getApplicationContext(),
                        com.sara777.androidmatkaa.MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // setFlags replaces the flags added on the line above, so only FLAG_ACTIVITY_NEW_TASK is
        // set when the intent starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.activity.startActivity(intent);
        host.activity.finish();
    }
}
