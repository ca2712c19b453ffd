/*
 * Routes a tap in a BettingGroup screen to its selectChoice method, choosing which of the screen's
 * choice fields to pass by the action code fixed at construction.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.BettingGroup;

public final class BettingGroupFirstClickListener implements View.OnClickListener {
    public final BettingGroup bettingGroup;
    public final int action;

    public BettingGroupFirstClickListener(BettingGroup screen, int action) {
        this.action = action;
        this.bettingGroup = screen;
    }
    @Override
    public final void onClick(View v) {
        BettingGroup screen = this.bettingGroup;
        switch (action) {
            case 0:
                screen.selectChoice(screen.firstChoice);
                return;
            // Any action other than 0, not only 1, selects thirdChoice.
            default:
                screen.selectChoice(screen.thirdChoice);
                return;
        }
    }
}
