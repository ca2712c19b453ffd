/*
 * Long-click handler reused for two main_bulk views, with the digit passed on chosen by the
 * constructor's index.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.main_bulk;

// main_bulk — long-click; index 0 passes "2", any other index passes "6".
public final class BulkTwoSixLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final main_bulk bulk;

    public BulkTwoSixLongClickListener(main_bulk bulk, int index) {
        this.index = index;
        this.bulk = bulk;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (index) {
            case 0 -> bulk.selectDigit("2");
            default -> bulk.selectDigit("6");
        }
        // Returning true marks the long press as handled, so no normal click follows it.
        return true;
    }
}
