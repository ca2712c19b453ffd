/*
 * Passes the digit "1" to main_bulk.selectDigit on a long press and returns true, so the press is
 * consumed and no ordinary click fires.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.main_bulk;

public final class BulkOneLongClickListener implements View.OnLongClickListener {
    public final main_bulk activity;

    @Override
    public final boolean onLongClick(View view) {
        this.activity.selectDigit("1");
        return true;
    }

    public BulkOneLongClickListener(main_bulk activity) {
        this.activity = activity;
    }
}
