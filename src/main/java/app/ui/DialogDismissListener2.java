/*
 * Click listener that dismisses the AlertDialog it was given; GameSelectListener, for example,
 * attaches it to the submit button of its closed-market dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    /**
     * Used only to choose a switch case; the case chosen does not change the outcome.
     */
    public final int action;
    /**
     * The dialog to close on click; dismissing one that is already gone has no further effect.
     */
    public final AlertDialog dialog;

    public DialogDismissListener2(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case from 0 to 14 and the default call dismiss and return, so any int, such as the
        // 10 passed from GameSelectListener, gives the same result.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            case 8:
                this.dialog.dismiss();
                return;
            case 9:
                this.dialog.dismiss();
                return;
            case 10:
                this.dialog.dismiss();
                return;
            case 11:
                this.dialog.dismiss();
                return;
            case 12:
                this.dialog.dismiss();
                return;
            case 13:
                this.dialog.dismiss();
                return;
            case 14:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
