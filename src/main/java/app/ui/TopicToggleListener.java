/*
 * Keeps a push-notification topic subscription in step with a switch, for MainActivity when mode
 * is 0 and for Settings with any other mode. The activity is cast according to mode, so the mode
 * must match the type of activity passed in, or the cast throws ClassCastException. Each subscribe
 * or unsubscribe call is asynchronous, and its completion goes to a listener built with the same
 * activity.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.DispatchHandler;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Settings;

public final class TopicToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final AppCompatActivity activity;

    public final int mode;

    public TopicToggleListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        // onCheckedChanged also fires when the checked state is set from code, so restoring a
        // saved switch state repeats the subscribe or unsubscribe call.
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                if (isChecked) {
                    // Checking subscribes and unchecking unsubscribes, always on the same topic.
                    // MainActivity uses "result" and Settings uses "delhi".
                    FirebaseMessaging.getInstance().subscribeToTopic("result").addOnCompleteListener(new DispatchHandler(11, mainActivity));
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("result").addOnCompleteListener(new HomeResponseListener(mainActivity));
                }
                break;
            default:
                Settings settings = (Settings) activity;
                if (isChecked) {
                    // Subscribe completion goes to SettingsTopicListener and unsubscribe
                    // completion to SettingsPreferenceListener; both receive index 0.
                    FirebaseMessaging.getInstance().subscribeToTopic("delhi")
                            .addOnCompleteListener(new SettingsTopicListener(settings, 0));
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("delhi")
                            .addOnCompleteListener(new SettingsPreferenceListener(settings, 0));
                }
        }
    }
}
