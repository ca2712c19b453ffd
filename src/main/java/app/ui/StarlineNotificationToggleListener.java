/*
 * Switch listener in Settings that subscribes to the Firebase Cloud Messaging "starline" topic
 * when checked and unsubscribes when unchecked. Either way the returned task gets a completion
 * listener: SettingsListener after subscribing, or SettingsTopicListener with action 1 after
 * unsubscribing, which records "starline" as "0".
 */
package app.ui;

import android.widget.CompoundButton;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.Settings;

public final class StarlineNotificationToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final Settings settings;

    public StarlineNotificationToggleListener(Settings settings) {
        this.settings = settings;
    }

@Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    Task<Void> task;
    OnCompleteListener listener;
    if (isChecked) {
      task = FirebaseMessaging.getInstance().subscribeToTopic("starline");
      listener = new SettingsListener(settings);
    } else {
      task = FirebaseMessaging.getInstance().unsubscribeFromTopic("starline");
      listener = new SettingsTopicListener(settings, 1);
    }
    task.addOnCompleteListener(listener);
}

}
