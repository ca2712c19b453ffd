/*
 * On click, opens the manual request screen with the deposit screen's amount under the amount
 * extra, flagged for a new task.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.manual_deposit;
import com.sara777.androidmatkaa.manual_request;

public final class ManualDepositClickListener implements View.OnClickListener {
    public final manual_deposit depositScreen;

    public ManualDepositClickListener(manual_deposit depositScreen) {
        this.depositScreen = depositScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        manual_deposit depositScreen = this.depositScreen;
        // amount is read when the click happens, not when the listener is made.
        depositScreen.startActivity(new Intent(depositScreen, manual_request.class).putExtra("amount", depositScreen.amount).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
