/*
 * Click handler that closes the AlertDialog it was built with; the int mode given at construction
 * picks a switch case.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Close handler for popups. Every mode dismisses the dialog. HomeResponseListener passes mode 3
 * for its message popup.
 */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Any int is accepted; values outside 0 to 16 reach the default case.
     */
    public final int mode;
    /**
     * Stored as an AlertDialog but used only through Dialog, for dismiss.
     */
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both final fields are copied to locals, so each click uses the same mode and dialog set
        // in the constructor.
        int mode = this.mode;
        Dialog dialog = this.dialog;
        // Every branch returns right after dismiss, so nothing runs after it; a new mode value
        // falls to default.
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            case 3: {
                dialog.dismiss();
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8: {
                dialog.dismiss();
                return;
            }
            case 9: {
                dialog.dismiss();
                return;
            }
            case 10:
                dialog.dismiss();
                return;
            case 11: {
                dialog.dismiss();
                return;
            }
            case 12: {
                dialog.dismiss();
                return;
            }
            case 13: {
                dialog.dismiss();
                return;
            }
            case 14: {
                dialog.dismiss();
                return;
            }
            case 15: {
                dialog.dismiss();
                return;
            }
            case 16:
                dialog.dismiss();
                return;
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
