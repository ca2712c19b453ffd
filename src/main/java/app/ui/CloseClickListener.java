/*
 * Closes the choice_pana_spdp screen it was built with by calling finish() when the attached view
 * is clicked.
 */
package app.ui;

import com.sara777.androidmatkaa.choice_pana_spdp;

public final class CloseClickListener implements android.view.View.OnClickListener {

    public final choice_pana_spdp activity;

    public CloseClickListener(choice_pana_spdp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.finish();
    }
}
