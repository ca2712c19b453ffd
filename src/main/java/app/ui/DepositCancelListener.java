/*
 * Handles a dialog button on the deposit_money screen by cancelling the dialog and then finishing
 * the activity, so choosing it leaves the deposit screen altogether.
 */
package app.ui;

import android.content.DialogInterface;

import com.sara777.androidmatkaa.deposit_money;

public final class DepositCancelListener implements DialogInterface.OnClickListener {
    public final deposit_money activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        deposit_money activity = this.activity;
        activity.getClass();
        dialog.cancel();
        activity.finish();
    }

    public DepositCancelListener(deposit_money activity) {
        this.activity = activity;
    }
}
