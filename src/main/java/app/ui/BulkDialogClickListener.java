/*
 * Handles the two buttons of the bulk-bet confirmation dialog. Action 0 dismisses it and opens the
 * lock screen through the activity's launcher. Any other action dismisses it and submits the
 * activity's bets.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.main_bulk;

public final class BulkDialogClickListener
    implements View.OnClickListener {
    private final int action;
    private final main_bulk bulkActivity;
    private final AlertDialog dialog;

    public BulkDialogClickListener(main_bulk bulkActivity, AlertDialog dialog, int action) {
        this.action = action;
        this.bulkActivity = bulkActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                Intent intent = new Intent(bulkActivity, LockScreen.class);
                bulkActivity.lockScreenLauncher.launch(intent);
                return;
            default:
                dialog.dismiss();
                // Numbers and amounts are joined by index into comma lists: ["12","34"] and
                // ["10","20"] give "12,34" and "10,20". The joined numbers are also kept on the
                // activity.
                bulkActivity.joinedNumbers = TextUtils.join(",", bulkActivity.numbers);
                String joinedAmounts = TextUtils.join(",", bulkActivity.amounts);
                BetSubmitter.submit(bulkActivity, bulkActivity.joinedNumbers, joinedAmounts,
                        bulkActivity.game, bulkActivity.market, bulkActivity.betType, "");
        }
    }
}
