/*
 * Handles a dialog button on the deposit_money screen. A press starts MainActivity with
 * FLAG_ACTIVITY_NEW_TASK and finishes the deposit screen. The index of the pressed button is
 * ignored.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.deposit_money;

public final class DepositAlertCloseListener implements DialogInterface.OnClickListener {
    public final deposit_money activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.activity.getApplicationContext();
        this.activity.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        this.activity.finish();
    }

    public DepositAlertCloseListener(deposit_money activity) {
        this.activity = activity;
    }
}
