package app.ui;

import android.view.View;
import android.widget.Toast;

/**
 * A tap on a completed row of the bank history: the change is applied, which is all there is to
 * tell.
 */
public final class CompletedClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The row's data isn't read, so every completed row gives the same message.
        Toast.makeText(view.getContext(), "These details are applied", Toast.LENGTH_SHORT).show();
    }
}
