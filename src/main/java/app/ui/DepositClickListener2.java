/*
 * Starts the deposit_money activity from the main activity each time the attached view is tapped.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.deposit_money;

// ---- MainActivity click listener: opens deposit screen with FLAG_ACTIVITY_NEW_TASK ----
public final class DepositClickListener2 implements View.OnClickListener {
    /**
     * This activity serves both as the Context for the intent and as the caller of startActivity.
     */
    public final MainActivity activity;

    public DepositClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.startActivity(
                new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
    }
}
