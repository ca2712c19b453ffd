package app.ui;

import android.content.DialogInterface;

/**
 * The button of the withdraw success message: closes it and loads the screen again, so the amount
 * field is cleared and the rules are current.
 */
public final class WithdrawSuccessDialogListener implements DialogInterface.OnClickListener {
    public final WithdrawResponseListener host;

    public WithdrawSuccessDialogListener(WithdrawResponseListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel also runs any cancel listener set on the dialog, which dismiss would not.
        dialog.cancel();
        host.activity.amountInput.setText("");
        host.activity.refresh();
    }
}
