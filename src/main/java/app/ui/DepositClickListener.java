/*
 * Starts deposit_money from MainActivity on each tap, with FLAG_ACTIVITY_NEW_TASK set through
 * setFlags, which replaces any other intent flags.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.deposit_money;

/**
 * Opens the Deposit Money screen.
 */
public final class DepositClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DepositClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
