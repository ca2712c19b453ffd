/*
 * Close button handler for the game history filter dialog that performs the same restore as the
 * cancel path: checkboxes return to GameHistory's stored flags, the adapter list returns to
 * savedItems, and the dialog is dismissed.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.sara777.androidmatkaa.GameHistory;

public final class FilterCloseListener implements View.OnClickListener {
    public final GameHistory history;
    public final CheckBox winBox, lossBox, pendingBox, starlineBox, jackpotBox;
    public final AlertDialog dialog;

    public FilterCloseListener(GameHistory history, CheckBox winBox, CheckBox lossBox, CheckBox pendingBox, CheckBox starlineBox,
                        CheckBox jackpotBox, AlertDialog dialog) {
        this.history = history;
        this.winBox = winBox;
        this.lossBox = lossBox;
        this.pendingBox = pendingBox;
        this.starlineBox = starlineBox;
        this.jackpotBox = jackpotBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GameHistory history = this.history;
        winBox.setChecked(history.winChecked);
        lossBox.setChecked(history.lossChecked);
        pendingBox.setChecked(history.pendingChecked);
        starlineBox.setChecked(history.starlineChecked);
        jackpotBox.setChecked(history.jackpotChecked);
        CheckboxAdapter adapter = history.adapter;
        // Flags and savedItems are read at click time, so they reflect whatever GameHistory last
        // stored, not its state when this listener was built.
        adapter.items = history.savedItems;
        adapter.notifyDataSetChanged();
        history.adapter.notifyDataSetChanged();

        dialog.dismiss();
    }
}
