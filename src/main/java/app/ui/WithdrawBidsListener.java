/*
 * Click handler on the withdraw screen. Action 0 opens WithdrawDetails with "paytm" as the method
 * extra. Any other action opens my_bids and finishes the withdraw screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.withdraw;

public final class WithdrawBidsListener implements View.OnClickListener
{
    public final int action;
    public final withdraw screen;

    public WithdrawBidsListener(withdraw screen, int action) {
        this.action = action;
        this.screen = screen;
    }

@Override
  public final void onClick(View view) {
  switch (this.action) {
        case 0: 
        {
            screen.startActivity(new Intent(screen, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("method", "paytm"));
            return;
        }
        default:  
        {
            screen.startActivity(new Intent(screen.getApplicationContext(), my_bids.class));
            // Finishing after the start removes withdraw from the back stack, so back from my_bids
            // does not return to it.
            screen.finish();
            return;
        }
    }

}

}
