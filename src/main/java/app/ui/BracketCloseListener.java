/*
 * Closes the RedBracket screen by finishing the activity whenever the attached view is clicked;
 * the clicked view itself is not used.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.RedBracket;

public final class BracketCloseListener implements View.OnClickListener {
    public final RedBracket activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public BracketCloseListener(RedBracket redBracket) {
        this.activity = redBracket;
    }
}
