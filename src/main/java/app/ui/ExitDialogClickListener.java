/*
 * Dialog button handler that cancels the dialog and then finishes the activity held by the given
 * TransferCoinResponseListener, closing that screen.
 */
package app.ui;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final TransferCoinResponseListener host;

    public ExitDialogClickListener(TransferCoinResponseListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        host.activity.finish();
    }
}
