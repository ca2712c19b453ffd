/*
 * One click listener class for the my_bids screen that picks its target by the option given at
 * construction. Option 0 opens ResultHistory with type "main", and option 1 opens GameHistory with
 * type "jackpot", both as a new task. Any other value starts a fresh my_bids and finishes the
 * current one.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.my_bids;

public final class MyBidsClickListener2 implements View.OnClickListener {
    public final int option;
    public final my_bids activity;

    @Override
    public final void onClick(View view) {
        int option = this.option;
        my_bids activity = this.activity;
        switch (option) {
            case 0: {
                activity.startActivity(new Intent(activity, ResultHistory.class).putExtra("type", "main")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "jackpot")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default: {
                // Starting a new my_bids and then finishing this one works as a reload: the old
                // instance leaves the back stack.
                activity.startActivity(new Intent(activity.getApplicationContext(), my_bids.class));
                activity.finish();
                return;
            }
        }
    }

    public MyBidsClickListener2(my_bids activity, int option) {
        this.option = option;
        this.activity = activity;
    }
}
