package app.ui;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.Settings;

/**
 * A toggleType of 0 means host is DelhiJodiMarkets and the topic is "delhi". Any other value means
 * host is Settings and the topic is "result". The cast fails if host has the other type.
 */
public final class MarketNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int toggleType;
    public final AppCompatActivity host;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppCompatActivity host = this.host;
        switch(this.toggleType) {
            case 0:
                DelhiJodiMarkets delhiMarkets = (DelhiJodiMarkets)host;
                int delhiTopicCode = DelhiJodiMarkets.b0;
                delhiMarkets.getClass();

                h7.i_2<Void> task;
                h7.d_2 listener;
                if(isChecked) {
                    // Subscribe to Delhi topic
                    task = FirebaseMessaging.c().f("delhi");
                    // The subscription runs asynchronously. The listener attached below is given
                    // the task and the host screen.
                    listener = new DelhiTopicListener(delhiMarkets);
                } else {
                    // Unsubscribe from Delhi topic
                    task = FirebaseMessaging.c().i("delhi");
                    listener = new app.dispatch.DispatchListener(8, delhiMarkets);
                }

                task.b(listener);
                break;
            default:
                Settings settings = (Settings)host;
                int settingsTopicCode = Settings.e0;
                settings.getClass();

                h7.d_2 settingsSaveListener;
                if(isChecked) {
                    // Subscribe to result topic
                    task = FirebaseMessaging.c().f("result");
                    // Subscribing and unsubscribing use different listener classes, both built
                    // with settings and 1.
                    settingsSaveListener = new SettingsPreferenceListener(settings, 1);
                } else {
                    // Unsubscribe from result topic
                    task = FirebaseMessaging.c().i("result");
                    settingsSaveListener = new SettingsSaveListener(settings, 1);
                }

                task.b(settingsSaveListener);
                return;
        }
    }

    public MarketNotificationToggleListener(AppCompatActivity host, int toggleType) {
        this.toggleType = toggleType;
        this.host = host;
    }
}
