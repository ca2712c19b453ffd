/*
 * Routes a click on the funds screen by index: 0 opens withdraw, 1 opens deposit_money, and any
 * other index opens passbook and closes funds.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.withdraw;

public final class FundsNavListener implements View.OnClickListener {
    public final int index; public final funds activity;
    public FundsNavListener(funds activity, int index) { this.activity=activity; this.index=index; }
    @Override public void onClick(View v) {
        switch (index) {
            case 0: {
                activity.startActivity(new Intent(activity, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }

            case 1: {
                activity.startActivity(new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }

            // Only this branch finishes the funds activity, so funds is no longer on the back
            // stack beneath passbook; this intent also uses the application context and sets no
            // NEW_TASK flag.
            default: {
                activity.startActivity(new Intent(activity.getApplicationContext(), passbook.class));
                activity.finish();
                break;
            }
        }
    }
}
