/*
 * When the game history filter dialog is cancelled, the five checkboxes are set back to the flags
 * stored on GameHistory and the adapter is pointed back at savedItems, so whatever was toggled in
 * the dialog is replaced by the stored state before it closes.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.sara777.androidmatkaa.GameHistory;

public final class FilterCancelListener implements DialogInterface.OnCancelListener {
    public final GameHistory history;
    public final CheckBox winBox;
    public final CheckBox lossBox;
    public final CheckBox pendingBox;
    public final CheckBox starlineBox;
    public final CheckBox jackpotBox;
    public final AlertDialog dialog;

    public FilterCancelListener(GameHistory history, CheckBox winBox, CheckBox lossBox, CheckBox pendingBox, CheckBox starlineBox, CheckBox jackpotBox, AlertDialog dialog) {
        this.history = history;
        this.winBox = winBox;
        this.lossBox = lossBox;
        this.pendingBox = pendingBox;
        this.starlineBox = starlineBox;
        this.jackpotBox = jackpotBox;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        GameHistory history = this.history;
        this.winBox.setChecked(history.winChecked);
        this.lossBox.setChecked(history.lossChecked);
        this.pendingBox.setChecked(history.pendingChecked);
        this.starlineBox.setChecked(history.starlineChecked);
        this.jackpotBox.setChecked(history.jackpotChecked);
        CheckboxAdapter adapter = history.adapter;
        // Assigning savedItems shares the list reference instead of copying it, so later changes
        // through either reference show in both.
        adapter.items = history.savedItems;
        adapter.notifyDataSetChanged();
        history.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
