/*
 * Click handler on the withdraw screen. Action 0 opens WithdrawDetails with "phonepe" as the
 * method extra. Every other action opens passbook and then finishes withdraw.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.withdraw;

public final class WithdrawOptionListener implements View.OnClickListener
{
    public final int action;
    public final withdraw screen;

    public WithdrawOptionListener(withdraw screen, int action) {
        this.action = action;
        this.screen = screen;
    }

@Override
    public final void onClick(View v) {
   switch (this.action) {
        case 0:  
        {
            screen.startActivity(new Intent(screen, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("method", "phonepe"));
            return;
        }
        default: 
        {
            screen.startActivity(new Intent(screen.getApplicationContext(), passbook.class));
            // Finishing here keeps withdraw off the back stack beneath passbook.
            screen.finish();
            return;
        }
    }

}

}
