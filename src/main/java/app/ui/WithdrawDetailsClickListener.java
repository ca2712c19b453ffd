/*
 * Dialog button handler: cancels the clicked dialog, then launches WithdrawDetails from the
 * activity held by the WithdrawResponseListener, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.sara777.androidmatkaa.WithdrawDetails;

/**
 * Cancels the dialog and opens WithdrawDetails.
 */
public final class WithdrawDetailsClickListener implements DialogInterface.OnClickListener {

    public final WithdrawResponseListener host;

    public WithdrawDetailsClickListener(WithdrawResponseListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is cancelled before the new screen starts, so it does not stay over the
        // launching activity.
        dialog.cancel();
        // Started from host.activity with FLAG_ACTIVITY_NEW_TASK.
        host.activity.startActivity(new Intent(host.activity, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
