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
        // The flag value is Intent.FLAG_ACTIVITY_NEW_TASK.
        mainActivity.startActivity(new Intent(mainActivity, Notifications.class).setFlags(268435456));
    }
}
