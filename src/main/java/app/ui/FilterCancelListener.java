package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.sara777.androidmatkaa.GameHistory;

/**
 * Runs when the filter dialog is cancelled. It puts the five checkboxes and the adapter items back
 * to the values saved on GameHistory, dropping unsaved selections.
 */
public final class FilterCancelListener implements DialogInterface.OnCancelListener {
    public final GameHistory history;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final CheckBox checkBox5;
    public final AlertDialog dialog;

    public FilterCancelListener(GameHistory history, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, AlertDialog dialog) {
        this.history = history;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        GameHistory history = this.history;
        this.checkBox1.setChecked(history.filterBox1Checked);
        this.checkBox2.setChecked(history.filterBox2Checked);
        this.checkBox3.setChecked(history.filterBox3Checked);
        this.checkBox4.setChecked(history.filterBox4Checked);
        this.checkBox5.setChecked(history.filterBox5Checked);
        CheckboxAdapter adapter = history.adapter;
        // The adapter now shares the savedItems list itself, so later edits to adapter.items also
        // change history.savedItems.
        adapter.items = history.savedItems;
        adapter.notifyDataSetChanged();
        // history.adapter is the same object as adapter above.
        history.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
