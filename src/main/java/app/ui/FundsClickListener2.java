/*
 * Handles taps on the funds screen by an action code fixed at construction: two codes open further
 * funds screens in a new task, and any other value returns to MainActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.bank_history;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.funds;

public final class FundsClickListener2 implements View.OnClickListener {
    public final funds fundsScreen;
    public final int action;

    public FundsClickListener2(funds screen, int action) {
        this.action = action;
        this.fundsScreen = screen;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        funds screen = this.fundsScreen;
        switch (action) {
            case 0:
                // Both deposit_money and bank_history are started with the new-task flag and leave
                // the funds screen open.
                screen.startActivity(new Intent(screen, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 1:
                screen.startActivity(new Intent(screen, bank_history.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                // Only this branch finishes the funds screen, so it is not left behind
                // MainActivity; the intent is built from the application context and carries no
                // new-task flag.
                Intent intent = new Intent(screen.getApplicationContext(), MainActivity.class);
                screen.startActivity(intent);
                screen.finish();
                return;
        }
    }
}
