/*
 * Forwards a click to the bulk screen's selectDigit, picking the digit from the action set at
 * construction.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.main_bulk;

public final class BulkClickListener implements View.OnClickListener {

    public final int action;

    public final main_bulk bulkActivity;

    public BulkClickListener(main_bulk bulkActivity, int action) {
        this.action = action;
        this.bulkActivity = bulkActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 selects "9".
                this.bulkActivity.selectDigit("9");
                return;

            default:
                // Every other action value selects "1".
                this.bulkActivity.selectDigit("1");
                return;
        }
    }
}
