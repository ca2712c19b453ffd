package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.sara777.androidmatkaa.GameHistory;

/**
 * Restores the five checkboxes and the adapter items from the values saved on GameHistory. This
 * discards any changes made in the dialog.
 */
public final class FilterCloseListener implements View.OnClickListener {
    public final GameHistory history;
    public final CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    public final AlertDialog dialog;

    public FilterCloseListener(GameHistory history, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4,
                        CheckBox checkBox5, AlertDialog dialog) {
        this.history = history;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GameHistory history = this.history;
        checkBox1.setChecked(history.filterBox1Checked);
        checkBox2.setChecked(history.filterBox2Checked);
        checkBox3.setChecked(history.filterBox3Checked);
        checkBox4.setChecked(history.filterBox4Checked);
        checkBox5.setChecked(history.filterBox5Checked);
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
