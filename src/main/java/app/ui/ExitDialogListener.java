/*
 * Dialog button handler that cancels the dialog and then finishes the activity held by the given
 * WithdrawResponseListener, closing that screen.
 */
package app.ui;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final WithdrawResponseListener host;

    public ExitDialogListener(WithdrawResponseListener withdrawResponseListener) {
        this.host = withdrawResponseListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.host.activity.finish();
    }
}
