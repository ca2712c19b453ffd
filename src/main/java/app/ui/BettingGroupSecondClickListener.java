/*
 * Routes a tap in a BettingGroup screen to its selectChoice method, passing secondChoice or
 * fourthChoice depending on the action code fixed at construction.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.BettingGroup;

public final class BettingGroupSecondClickListener implements View.OnClickListener {
    public final BettingGroup bettingGroup;
    public final int action;

    public BettingGroupSecondClickListener(BettingGroup screen, int action) {
        this.action = action;
        this.bettingGroup = screen;
    }
    @Override
    public final void onClick(View v) {
        BettingGroup screen = this.bettingGroup;
        switch (action) {
            case 0:
                screen.selectChoice(screen.secondChoice);
                return;
            // Any action other than 0, not only 1, selects fourthChoice.
            default:
                screen.selectChoice(screen.fourthChoice);
                return;
        }
    }
}
