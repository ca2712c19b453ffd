package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.deposit_money;

public final class DepositClickListener3 implements View.OnClickListener {
    public final int option;
    public final deposit_money activity;

    @Override
    public final void onClick(View view) {
        int n = this.option;
        deposit_money deposit_money2 = this.activity;
        switch (n) {
            case 0: {
                deposit_money2.startUpiPayment("paytm");
                return;
            }
            default: {
                deposit_money2.startGatewayPayment("payfromupigateway");
                return;
            }
        }
    }

    public DepositClickListener3(deposit_money deposit_money2, int n) {
        this.option = n;
        this.activity = deposit_money2;
    }
}
