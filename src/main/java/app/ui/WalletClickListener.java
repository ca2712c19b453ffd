/*
 * Handles two wallet screen buttons: action 0 goes back, and any other action opens the ledger
 * screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.ledger;

public final class WalletClickListener implements View.OnClickListener {

    public final int action;

    public final Wallet wallet;

    public WalletClickListener(Wallet wallet, int action) {
        this.action = action;
        this.wallet = wallet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Wallet wallet = this.wallet;
        switch (this.action) {
            case 0:
                // Acts the same as pressing the system back button.
                wallet.onBackPressed();
                return;
            default:
                // Starts the ledger in a new task because of FLAG_ACTIVITY_NEW_TASK, with the
                // wallet as the launching context.
                wallet.startActivity(new Intent(wallet, ledger.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
