/*
 * Checked-change handler that ties a switch to a Firebase Cloud Messaging topic. Index 0 belongs
 * to the Settings switch for topic all, and any other index to the starline_timings switch for
 * topic starline. Checking a switch subscribes to the topic and unchecking unsubscribes. Each
 * resulting task reports to a different listener built on the host activity.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.starline_timings;

import app.callbacks.ListenerAdapter;
import app.dispatch.DispatchListener;
import app.listeners.MultiListener;

// Settings / starline_timings — subscribe to or unsubscribe from FCM topic notifications.
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final AppCompatActivity host;

    public NotificationToggleListener(AppCompatActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (index) {
            case 0 -> {
                // The cast relies on the index matching the host type; a listener built on a
                // non-Settings host with index 0 would throw ClassCastException.
                Settings settings = (Settings) host;
                if (checked) {
                    // subscribeToTopic returns a Task, and the listener runs when it completes,
                    // whether it succeeded or failed.
                    FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new SettingsSaveListener(settings, 0));
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("all").addOnCompleteListener(new DispatchListener(11, settings));
                }
            }
            default -> {
                // Any index other than 0 requires a starline_timings host, or this cast throws.
                starline_timings timings = (starline_timings) host;
                if (checked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("starline").addOnCompleteListener(new ListenerAdapter(23, timings));
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("starline").addOnCompleteListener(new MultiListener(21, timings));
                }
            }
        }
    }
}
