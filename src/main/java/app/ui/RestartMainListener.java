package app.ui;

import android.content.Intent;

/**
 * Cancels the dialog first, then opens MainActivity from the host's activity. It finishes that
 * activity so back does not return to it.
 */
public final class RestartMainListener implements android.content.DialogInterface.OnClickListener {

    public final ManualDepositSuccessListener host;

    public RestartMainListener(ManualDepositSuccessListener manualDepositSuccessListener) {
        this.host = manualDepositSuccessListener;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int id) {
        dialog.cancel();
        ManualDepositSuccessListener host2 = host;
        Intent intent2 =
                new Intent(
                        host2.activity.getApplicationContext(),
                        com.sara777.androidmatkaa.MainActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host2.activity.startActivity(intent2);
        host2.activity.finish();
    }
}
