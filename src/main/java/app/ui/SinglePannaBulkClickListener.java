/*
 * Tap handler for the single panna bulk screen. Index 0 calls the panel's selectDigit with "3",
 * and every other index calls it with "8".
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.single_panna_bulk;

public final class SinglePannaBulkClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 is special-cased, and any other value, negative ones included,
     * selects "8".
     */
    public final int index;
    public final single_panna_bulk panel;

    @Override
    public final void onClick(View view) {
        single_panna_bulk panel = this.panel;
        switch (this.index) {
            case 0:
                panel.selectDigit("3");
                break;
            default:
                panel.selectDigit("8");
                break;
        }
    }

    public SinglePannaBulkClickListener(single_panna_bulk activity, int index) {
        this.index = index;
        panel = activity;
    }
}
