/*
 * Click handler that ends the AllinOne activity it was given by calling finish on it; the clicked
 * view itself is never used.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.AllinOne;

// AllinOne — the click finishes the activity.
public final class AllinOneCloseListener implements View.OnClickListener {
    public final AllinOne activity;

    public AllinOneCloseListener(AllinOne activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
