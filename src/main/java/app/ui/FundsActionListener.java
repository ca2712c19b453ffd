/*
 * One click listener class serves three buttons of the funds screen; the action code fixed at
 * construction tells them apart.
 */
package app.ui;

import android.content.Intent;

import com.sara777.androidmatkaa.WithdrawRequests;
import com.sara777.androidmatkaa.funds;

/**
 * action selects the behaviour. 0 opens WithdrawRequests with type "withdraw", 1 acts as back, and
 * any other value opens the link from AppConfig.getContactUrl.
 */
public final class FundsActionListener implements android.view.View.OnClickListener {

    public final int action;

    public final funds activity;

    public FundsActionListener(funds activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        int action = this.action;
        funds activity = this.activity;
        switch (action) {
            case 0:
                activity.startActivity(
                        new Intent(activity, WithdrawRequests.class)
                                .putExtra("type", "withdraw")
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 1:
                // Runs the screen's back handling instead of calling finish() directly, so any
                // override in funds still applies.
                activity.onBackPressed();
                break;
            default:
                // Uri.parse does no validation; if no installed app can handle the resulting link,
                // startActivity throws ActivityNotFoundException.
                android.net.Uri uri =
                        android.net.Uri.parse(
                                AppConfig.getContactUrl(
                                        activity.getApplicationContext()));
                // This is an implicit VIEW intent, so the system chooses the app that opens the
                // link, such as a browser for an http address.
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
        }
    }
}
