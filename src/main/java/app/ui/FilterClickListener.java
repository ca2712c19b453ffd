package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.sara777.androidmatkaa.GameHistory;

/**
 * Applies the filter dialog: copies the five checkboxes and the switch into GameHistory, then
 * reloads.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final GameHistory activity;
    public final CheckBox filterBox1;
    public final CheckBox filterBox2;
    public final CheckBox filterBox3;
    public final CheckBox filterBox4;
    public final CheckBox filterBox5;
    public final AlertDialog dialog;

    public FilterClickListener(GameHistory gameHistory, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3,
            CheckBox checkBox4, CheckBox checkBox5, AlertDialog alertDialog) {
        this.activity = gameHistory;
        this.filterBox1 = checkBox;
        this.filterBox2 = checkBox2;
        this.filterBox3 = checkBox3;
        this.filterBox4 = checkBox4;
        this.filterBox5 = checkBox5;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        GameHistory gameHistory = this.activity;
        // State is copied before the dismiss and reload, so loadHistory sees the new filters.
        gameHistory.filterBox1Checked = this.filterBox1.isChecked();
        gameHistory.filterBox2Checked = this.filterBox2.isChecked();
        gameHistory.filterBox3Checked = this.filterBox3.isChecked();
        gameHistory.filterBox4Checked = this.filterBox4.isChecked();
        gameHistory.filterBox5Checked = this.filterBox5.isChecked();
        gameHistory.filterSwitchChecked = gameHistory.filterSwitch.isChecked();
        this.dialog.dismiss();
        // Paging restarts at 0 so filtered results begin from the first page.
        gameHistory.currentPage = 0;
        gameHistory.loadHistory();
    }
}
