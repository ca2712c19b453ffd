/*
 * Opens a screen from the Wallet activity, chosen by the type set at construction: type 0 starts
 * deposit_money and any other value starts transactions. Both intents carry
 * FLAG_ACTIVITY_NEW_TASK, and the wallet activity is not finished.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.transactions;

public final class WalletClickListener2 implements View.OnClickListener {
    public final int type;
    public final Wallet wallet;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                this.wallet.startActivity(new Intent(this.wallet, transactions.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            // Type 0 hits this empty label and falls through to the deposit screen start below.
            case 0:
        }
        this.wallet.startActivity(new Intent(this.wallet, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public WalletClickListener2(Wallet wallet, int type) {
        this.type = type;
        this.wallet = wallet;
    }
}
