/*
 * Turns push-notification topics on or off from a switch, with the topic and host screen chosen by
 * toggleType. Type 0 expects a DelhiJodiMarkets host and toggles the "delhi" topic. Every other
 * type expects a Settings host and toggles "result". The Firebase subscribe or unsubscribe call
 * runs asynchronously, and its completion goes to a listener built with the host, a different one
 * for each direction.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.Settings;

public final class MarketNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int toggleType;
    /**
     * The host must match toggleType. A host of the wrong class makes the cast in onCheckedChanged
     * throw ClassCastException on the first toggle.
     */
    public final AppCompatActivity host;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppCompatActivity host = this.host;
        switch(this.toggleType) {
            case 0:
                DelhiJodiMarkets delhiMarkets = (DelhiJodiMarkets)host;
                delhiMarkets.getClass();

                Task<Void> task;
                OnCompleteListener listener;
                if(isChecked) {
                    // Subscribe to Delhi topic
                    task = FirebaseMessaging.getInstance().subscribeToTopic("delhi");
                    listener = new DelhiTopicListener(delhiMarkets);
                } else {
                    // Unsubscribe from Delhi topic
                    task = FirebaseMessaging.getInstance().unsubscribeFromTopic("delhi");
                    listener = new app.dispatch.DispatchListener(8, delhiMarkets);
                }

                // Only the completion callback learns whether the topic change succeeded. By then
                // the switch already shows the new state.
                task.addOnCompleteListener(listener);
                break;
            default:
                Settings settings = (Settings)host;
                settings.getClass();

                // The task variable declared under case 0 is reused here, since its scope is the
                // whole switch block.
                OnCompleteListener settingsSaveListener;
                if(isChecked) {
                    // Subscribe to result topic
                    task = FirebaseMessaging.getInstance().subscribeToTopic("result");
                    settingsSaveListener = new SettingsPreferenceListener(settings, 1);
                } else {
                    // Unsubscribe from result topic
                    task = FirebaseMessaging.getInstance().unsubscribeFromTopic("result");
                    settingsSaveListener = new SettingsSaveListener(settings, 1);
                }

                task.addOnCompleteListener(settingsSaveListener);
                return;
        }
    }

    public MarketNotificationToggleListener(AppCompatActivity host, int toggleType) {
        this.toggleType = toggleType;
        this.host = host;
    }
}
