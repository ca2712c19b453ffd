/*
 * On click, opens the Notifications screen from MainActivity with FLAG_ACTIVITY_NEW_TASK set.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Notifications;

public final class NotificationsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NotificationsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        context.startActivity(new Intent(context, Notifications.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
