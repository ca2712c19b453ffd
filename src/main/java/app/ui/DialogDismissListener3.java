package app.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * Every branch, including default, does nothing but dismiss the dialog. Any index gives the same
 * behaviour, so one listener can serve every dialog that passes its own index. Adding a branch
 * only changes what the matching index does and leaves the others as they are.
 */
public final class DialogDismissListener3 implements View.OnClickListener {
    public final int index; public final AlertDialog dialog;
    public DialogDismissListener3(AlertDialog dialog, int index) { this.dialog=dialog; this.index=index; }
    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: dialog.dismiss(); break;

            case 1: dialog.dismiss(); break;

            case 2: dialog.dismiss(); break;

            case 3: {
                dialog.dismiss();
                break;
            }

            case 4: {
                dialog.dismiss();
                break;
            }

            case 5: {
                dialog.dismiss();
                break;
            }

            case 6: {
                dialog.dismiss();
                break;
            }

            case 7: {
                dialog.dismiss();
                break;
            }

            case 8: dialog.dismiss(); break;

            case 9: {
                dialog.dismiss();
                break;
            }

            case 10: {
                dialog.dismiss();
                break;
            }

            case 11: {
                dialog.dismiss();
                break;
            }

            case 12: {
                dialog.dismiss();
                break;
            }

            default: dialog.dismiss(); break;
        }
    }
}
