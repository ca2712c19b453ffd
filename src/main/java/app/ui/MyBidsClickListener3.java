/*
 * Click handler on the my_bids screen: action 0 opens ResultHistory with type starline, and any
 * other action opens funds and then finishes my_bids.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.my_bids;

public final class MyBidsClickListener3 implements View.OnClickListener {
    public final my_bids myBids;
    public final int action;

    public MyBidsClickListener3(my_bids myBids, int action) {
        this.action = action;
        this.myBids = myBids;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        my_bids myBids = this.myBids;
        switch (action) {
            case 0:
                myBids.getClass();
                myBids.startActivity(new Intent(myBids, ResultHistory.class).putExtra("type", "starline").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;

            default:
                myBids.getClass();
                // Started with the application context; the finish() that follows removes my_bids
                // from the back stack.
                myBids.startActivity(new Intent(myBids.getApplicationContext(), funds.class));
                myBids.finish();
                break;
        }
    }
}
