/*
 * Sends a digit string to main_bulk.selectDigit on a long press, with the digit chosen by the type
 * given at construction.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.main_bulk;

public final class BulkLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final main_bulk activity;

    @Override
    public final boolean onLongClick(View view) {
        // Type 0 gives "0", type 1 gives "5", and any other value gives "9". Returning true
        // consumes the long press, so no click follows.
        switch (this.type) {
            case 0: {
                this.activity.selectDigit("0");
                return true;
            }
            case 1: {
                this.activity.selectDigit("5");
                return true;
            }
            default: {
                this.activity.selectDigit("9");
                return true;
            }
        }
    }

    public BulkLongClickListener(main_bulk activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
