package app.ui;

import com.sara777.androidmatkaa.DelhiJodiMarkets;

/**
 * The "delhi" topic subscription of DelhiJodiMarkets' switch is done: stores delhi=1.
 */
public final class DelhiTopicListener implements h7.d_2 {
    public final DelhiJodiMarkets activity;

    public DelhiTopicListener(DelhiJodiMarkets activity) {
        this.activity = activity;
    }

    @Override
    public final void h(h7.i_2<?> task) {
        activity.prefs.edit().putString("delhi", "1").apply();
    }
}
