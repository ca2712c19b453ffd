/*
 * Handles taps on a second set of deposit options, choosing by a fixed action number. Action 0
 * starts a gateway payment with the "imbgateway" key. Action 1 opens the contact URL from
 * AppConfig in whichever app handles VIEW intents. Any other number opens the manual_deposit
 * screen.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.manual_deposit;

public final class DepositOptionListener implements View.OnClickListener {
    public final int action;
    public final deposit_money activity;

    public DepositOptionListener(deposit_money activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        deposit_money activity = this.activity;
        switch (action) {
            case 0:
                activity.startGatewayPayment("imbgateway");
                return;
            case 1:
                String url = AppConfig.getContactUrl(activity.getApplicationContext());
                // Uri.parse does not check the string, so the URL is passed on exactly as
                // AppConfig returns it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                activity.startActivity(intent);
                return;
            default:
                activity.getClass();
                activity.startActivity(new Intent(activity, manual_deposit.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
