/*
 * Finishes the held bet screen whenever the view it is attached to is clicked.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.single_bet;

public final class FinishClickListener implements View.OnClickListener {
    public final single_bet betScreen;

    public FinishClickListener(single_bet betScreen) {
        this.betScreen = betScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.betScreen.finish();
    }
}
