package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.LockScreenReset;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.main_bulk;

/**
 * Close handler for popups. Every mode dismisses the dialog; modes differ only in which static
 * field is read first. HomeResponseListener passes mode 3 for its message popup.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        // The mode is fixed at construction, so one instance always takes the same branch.
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                int flag = LockScreen.flag;
                dialog.dismiss();
                return;
            }
            case 2: {
                int flag = LockScreenReset.flag;
                dialog.dismiss();
                return;
            }
            case 3: {
                int flag = MainActivity.flag;
                dialog.dismiss();
                return;
            }
            case 4: {
                int flag = RedBracket.flag;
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
                String tag = AppConfig.baseUrl;
                dialog.dismiss();
                return;
            }
            case 9: {
                int flag = digit_based_jodi.flag;
                dialog.dismiss();
                return;
            }
            case 10:
                dialog.dismiss();
                return;
            case 11: {
                int flag = games.flag;
                dialog.dismiss();
                return;
            }
            case 12: {
                int flag = games.flag;
                dialog.dismiss();
                return;
            }
            case 13: {
                int flag = games.flag;
                dialog.dismiss();
                return;
            }
            case 14: {
                int flag = games.flag;
                dialog.dismiss();
                return;
            }
            case 15: {
                int flag = games.flag;
                dialog.dismiss();
                return;
            }
            case 16:
                dialog.dismiss();
                return;
            // Negative modes and any mode above 16 land here and still dismiss.
            default: {
                int flag = main_bulk.flag;
                dialog.dismiss();
                return;
            }
        }
    }
}
