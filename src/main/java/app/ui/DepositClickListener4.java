/*
 * Click handler for two deposit-screen controls: action 0 starts a UPI payment with the fixed app
 * key it passes, and any other action behaves as the Back button.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.deposit_money;

public final class DepositClickListener4
    implements View.OnClickListener {
    private final int action;
    private final deposit_money depositActivity;

    public DepositClickListener4(deposit_money depositActivity, int action) {
        this.action = action;
        this.depositActivity = depositActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                depositActivity.startUpiPayment("phonepe");
                return;
            default:
                depositActivity.onBackPressed();
        }
    }
}
