/*
 * Click handler for the deposit screen that picks a route by the action code fixed at
 * construction: code 0 starts the upigateway gateway payment, and any other code opens the manual
 * deposit screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.manual_deposit;

public final class DepositOptionClickListener implements View.OnClickListener {
    public final deposit_money depositScreen;
    public final int action;

    public DepositOptionClickListener(deposit_money depositScreen, int action) {
        this.action = action;
        this.depositScreen = depositScreen;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        deposit_money depositScreen = this.depositScreen;
        switch (action) {
            case 0:
                depositScreen.startGatewayPayment("upigateway");
                break;
            default:
                // Only when isAmountValid passes is the typed amount text forwarded as the amount
                // extra; otherwise the click does nothing.
                if (depositScreen.isAmountValid()) {
                    depositScreen.startActivity(new Intent(depositScreen, manual_deposit.class).putExtra("amount", depositScreen.amountInput.getText().toString()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                }
                break;
        }
    }
}
