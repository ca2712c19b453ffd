/*
 * Applies the choices in the game-history filter dialog. On click it copies five checkbox states
 * into flags on GameHistory and takes allGamesChecked from the screen's own filterSwitch. It then
 * closes the dialog, moves back to page 0 and calls loadHistory, so the flags are set before the
 * reload reads them.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.sara777.androidmatkaa.GameHistory;

public final class FilterClickListener implements View.OnClickListener {
    public final GameHistory activity;
    public final CheckBox winBox;
    public final CheckBox lossBox;
    public final CheckBox pendingBox;
    public final CheckBox starlineBox;
    public final CheckBox jackpotBox;
    public final AlertDialog dialog;

    public FilterClickListener(GameHistory gameHistory, CheckBox winBox, CheckBox lossBox, CheckBox pendingBox,
            CheckBox starlineBox, CheckBox jackpotBox, AlertDialog dialog) {
        this.activity = gameHistory;
        this.winBox = winBox;
        this.lossBox = lossBox;
        this.pendingBox = pendingBox;
        this.starlineBox = starlineBox;
        this.jackpotBox = jackpotBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GameHistory gameHistory = this.activity;
        gameHistory.winChecked = this.winBox.isChecked();
        gameHistory.lossChecked = this.lossBox.isChecked();
        gameHistory.pendingChecked = this.pendingBox.isChecked();
        gameHistory.starlineChecked = this.starlineBox.isChecked();
        gameHistory.jackpotChecked = this.jackpotBox.isChecked();
        // This value comes from the activity's filterSwitch, not from a view passed in with the
        // dialog.
        gameHistory.allGamesChecked = gameHistory.filterSwitch.isChecked();
        this.dialog.dismiss();
        // The page is reset before loadHistory so filtered results start from the first page and
        // do not continue from an earlier page offset.
        gameHistory.currentPage = 0;
        gameHistory.loadHistory();
    }
}
