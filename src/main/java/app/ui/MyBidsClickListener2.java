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
        int n = this.option;
        my_bids my_bids2 = this.activity;
        switch (n) {
            case 0: {
                my_bids2.startActivity(new Intent(my_bids2, ResultHistory.class).putExtra("type", "main")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 1: {
                my_bids2.startActivity(new Intent(my_bids2, GameHistory.class).putExtra("type", "jackpot")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default: {
                my_bids2.startActivity(new Intent(my_bids2.getApplicationContext(), my_bids.class));
                my_bids2.finish();
                return;
            }
        }
    }

    public MyBidsClickListener2(my_bids my_bids2, int n) {
        this.option = n;
        this.activity = my_bids2;
    }
}
