/*
 * Dismisses an AlertDialog when its close view is clicked. The dialog and an int type are fixed at
 * construction, and onClick switches on the type. Each case from 0 to 14, plus the default, calls
 * dismiss on that dialog, so the type makes no difference to the result.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class AlertDismissListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // MpinClickListener passes type 5 for its wrong-pin dialog; like every other value, it
        // ends in dismiss.
        switch (this.type) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            case 1: {
                this.dialog.dismiss();
                return;
            }
            case 2: {
                this.dialog.dismiss();
                return;
            }
            case 3: {
                this.dialog.dismiss();
                return;
            }
            case 4: {
                this.dialog.dismiss();
                return;
            }
            case 5: {
                this.dialog.dismiss();
                return;
            }
            case 6: {
                this.dialog.dismiss();
                return;
            }
            case 7: {
                this.dialog.dismiss();
                return;
            }
            case 8: {
                this.dialog.dismiss();
                return;
            }
            case 9: {
                this.dialog.dismiss();
                return;
            }
            case 10: {
                this.dialog.dismiss();
                return;
            }
            case 11: {
                this.dialog.dismiss();
                return;
            }
            case 12: {
                this.dialog.dismiss();
                return;
            }
            case 13: {
                this.dialog.dismiss();
                return;
            }
            case 14: {
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The dialog must be non-null: onClick calls dismiss on it without a check, so a null dialog
     * would throw a NullPointerException when the view is clicked.
     */
    public AlertDismissListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
