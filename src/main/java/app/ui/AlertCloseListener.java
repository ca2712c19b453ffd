/*
 * Closes an AlertDialog when a view is clicked. The listener holds one dialog and an int type,
 * both given to the constructor, and onClick switches on that type. Every case from 0 through 12,
 * and the default, dismisses the same dialog, so the type value never changes the outcome.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class AlertCloseListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // Any int is accepted: values outside 0 to 12, negatives included, reach the default
        // branch, which also dismisses.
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
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Both fields are final and set only here, so the listener stays bound to one dialog for its
     * whole life.
     */
    public AlertCloseListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
