/*
 * Navigation handler for the funds screen, with the mode fixed at construction picking one of
 * three destinations.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.DepositHistory;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.transactions;

public final class FundsClickListener implements View.OnClickListener {
    public final int mode;
    public final funds fundsScreen;

    public FundsClickListener(funds fundsScreen, int mode) {
        this.mode = mode;
        this.fundsScreen = fundsScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        funds fundsScreen = this.fundsScreen;
        switch (mode) {
            case 0: {
                // Throws NullPointerException before starting anything if the screen is null.
                fundsScreen.getClass();
                // Mode 0 opens the transactions screen with extra type "deposit", flagged to start
                // in a new task.
                fundsScreen.startActivity(new Intent(fundsScreen, transactions.class).putExtra("type", "deposit").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 1: {
                fundsScreen.getClass();
                // Mode 1 opens the deposit history, also flagged for a new task.
                fundsScreen.startActivity(new Intent(fundsScreen, DepositHistory.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default: {
                fundsScreen.getClass();
                // Any other mode opens a new funds screen from the application context and
                // finishes this one, replacing it.
                fundsScreen.startActivity(new Intent(fundsScreen.getApplicationContext(), funds.class));
                fundsScreen.finish();
                return;
            }
        }
    }
}
