package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.main_bulk;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.single_panna_bulk;

/**
 * Every branch, including default, does nothing but dismiss the dialog. Any index gives the same
 * behaviour, so one listener can serve every dialog that passes its own index. Reading the static
 * state fields has no side effect. Adding a branch only changes what the matching index does and
 * leaves the others as they are.
 */
public final class DialogDismissListener3 implements View.OnClickListener {
    public final int index; public final AlertDialog dialog;
    public DialogDismissListener3(AlertDialog d, int i) { dialog=d; index=i; }
    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: dialog.dismiss(); break;

            case 1: dialog.dismiss(); break;

            case 2: dialog.dismiss(); break;

            case 3: {
                int state = games.state;
                dialog.dismiss();
                break;
            }

            case 4: {
                int state = games.state;
                dialog.dismiss();
                break;
            }

            case 5: {
                int state = games.state;
                dialog.dismiss();
                break;
            }

            case 6: {
                int state = games.state;
                dialog.dismiss();
                break;
            }

            case 7: {
                int state = games.state;
                dialog.dismiss();
                break;
            }

            case 8: dialog.dismiss(); break;

            case 9: {
                int state = jodi_bulk.state;
                dialog.dismiss();
                break;
            }

            case 10: {
                int state = main_bulk.state;
                dialog.dismiss();
                break;
            }

            case 11: {
                int state = single_bet.state;
                dialog.dismiss();
                break;
            }

            case 12: {
                int state = single_panna_bulk.state;
                dialog.dismiss();
                break;
            }

            default: dialog.dismiss(); break;
        }
    }
}
