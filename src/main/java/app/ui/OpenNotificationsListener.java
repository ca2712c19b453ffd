/*
 * Starts the Notifications screen from MainActivity on click, with FLAG_ACTIVITY_NEW_TASK set; the
 * activity passed in serves as both the launch context and the starter.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class OpenNotificationsListener implements View.OnClickListener {

    public final com.sara777.androidmatkaa.MainActivity activity;

    public OpenNotificationsListener(com.sara777.androidmatkaa.MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity;
        context.startActivity(
                new android.content.Intent(context, com.sara777.androidmatkaa.Notifications.class)
                        .setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
