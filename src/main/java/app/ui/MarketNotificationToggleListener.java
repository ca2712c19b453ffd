package app.ui;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.Settings;

/**
 * A toggleType of 0 means host is DelhiJodiMarkets and the topic is "delhi". Any other value means
 * host is Settings and the topic is "result". The cast fails if host has the other type.
 */
public final class MarketNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int toggleType;
    public final f.d_2 host;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        f.d_2 host = this.host;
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
                    listener = new q1.d0_2(13, delhiMarkets);
                } else {
                    // Unsubscribe from Delhi topic
                    task = FirebaseMessaging.c().i("delhi");
                    listener = new m0.i0_2(8, delhiMarkets);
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

    public MarketNotificationToggleListener(f.d_2 host, int toggleType) {
        this.toggleType = toggleType;
        this.host = host;
    }
}
