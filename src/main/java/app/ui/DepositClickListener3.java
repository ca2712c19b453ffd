/*
 * One click listener class for the deposit_money screen that picks its action by the option given
 * at construction: 0 starts a UPI payment with "paytm", and any other value, for example 1, starts
 * the gateway payment with "payfromupigateway".
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.deposit_money;

public final class DepositClickListener3 implements View.OnClickListener {
    public final int option;
    public final deposit_money activity;

    @Override
    public final void onClick(View view) {
        int option = this.option;
        deposit_money activity = this.activity;
        switch (option) {
            case 0: {
                activity.startUpiPayment("paytm");
                return;
            }
            default: {
                activity.startGatewayPayment("payfromupigateway");
                return;
            }
        }
    }

    public DepositClickListener3(deposit_money activity, int option) {
        this.option = option;
        this.activity = activity;
    }
}
