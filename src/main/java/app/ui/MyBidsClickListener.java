/*
 * Handles taps on the my_bids screen's entries, chosen by a fixed index. Index 0 opens game
 * history of type main filtered to wins, and 1 opens the jackpot result history. Index 2 acts like
 * the back button, and any other index opens the contact URL from AppConfig through a VIEW intent.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.my_bids;

public final class MyBidsClickListener implements View.OnClickListener {

    public final my_bids activity;

    public MyBidsClickListener(my_bids activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        my_bids activity = this.activity;
        switch (index) {
            case 0:
                activity.getClass();
                android.content.Intent winIntent = new android.content.Intent(activity, com.sara777.androidmatkaa.GameHistory.class).putExtra("type", "main").putExtra("filter", "win").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(winIntent);
                break;
            case 1:
                activity.getClass();
                android.content.Intent resultIntent = new android.content.Intent(activity, com.sara777.androidmatkaa.ResultHistory.class).putExtra("type", "jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(resultIntent);
                break;
            case 2:
                activity.onBackPressed();
                break;
            default:
                // The contact URL is read through the application context at tap time. Any app
                // that handles a VIEW intent for that URI can open it.
                android.content.Intent viewIntent = new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(AppConfig.getContactUrl(activity.getApplicationContext())));
                activity.startActivity(viewIntent);
                break;
        }
    }
    /**
     * Set once in the constructor, this value chooses the onClick branch.
     */
    public final int index;
}
