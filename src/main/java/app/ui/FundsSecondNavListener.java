/*
 * Routes a click on the funds screen by index: 0 opens WithdrawDetails, 1 opens withdraw, and any
 * other index opens my_bids and closes funds.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.withdraw;

public final class FundsSecondNavListener implements View.OnClickListener {
    public final int index; public final funds activity;
    public FundsSecondNavListener(funds activity, int index) { this.activity=activity; this.index=index; }
    @Override public void onClick(View v) {
        switch (index) {
            case 0: {
                activity.startActivity(new Intent(activity, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }

            case 1: {
                activity.startActivity(new Intent(activity, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }

            // Only this branch finishes the funds activity, so funds is gone from the back stack
            // beneath my_bids; this intent uses the application context and sets no NEW_TASK flag.
            default: {
                activity.startActivity(new Intent(activity.getApplicationContext(), my_bids.class));
                activity.finish();
                break;
            }
        }
    }
}
