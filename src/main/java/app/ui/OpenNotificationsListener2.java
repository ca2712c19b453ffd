/*
 * Click handler that opens the Notifications screen from MainActivity with FLAG_ACTIVITY_NEW_TASK
 * set on the intent.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Notifications;

public final class OpenNotificationsListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public OpenNotificationsListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, Notifications.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
