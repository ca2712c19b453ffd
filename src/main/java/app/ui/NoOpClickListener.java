/*
 * Click listener whose onClick does nothing, so a tap on its view has no effect.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
