/*
 * Long-click handler shared by two main_bulk views, told apart only by the index fixed at
 * construction.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.main_bulk;

// main_bulk — long-click; index 0 passes "3", any other index passes "7".
public final class BulkThreeSevenLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final main_bulk bulk;

    public BulkThreeSevenLongClickListener(main_bulk bulk, int index) {
        this.index = index;
        this.bulk = bulk;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (index) {
            case 0 -> bulk.selectDigit("3");
            default -> bulk.selectDigit("7");
        }
        // Returning true consumes the long press, so the view's ordinary click handler does not
        // also fire for it.
        return true;
    }
}
