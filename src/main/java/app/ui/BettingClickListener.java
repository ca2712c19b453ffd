/*
 * Click handler that selects one of a betting group's two choices, picked by the mode fixed at
 * construction.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.BettingGroup;

public final class BettingClickListener implements View.OnClickListener {
    public final int mode;
    public final BettingGroup group;

    public BettingClickListener(BettingGroup bettingGroup, int mode) {
        this.mode = mode;
        this.group = bettingGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BettingGroup bettingGroup = this.group;
        // Mode 0 selects the first choice; any other value, negatives included, selects the
        // second.
        switch (mode) {
            case 0:
                bettingGroup.select(bettingGroup.firstChoice);
                return;
            default:
                bettingGroup.select(bettingGroup.secondChoice);
                return;
        }
    }
}
