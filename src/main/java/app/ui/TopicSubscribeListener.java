package app.ui;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.splash;

/**
 * Splash's "starline" subscription is done: marks it and subscribes "delhi", whose completion
 * SplashResponseHandler takes to the next screen.
 */
public final class TopicSubscribeListener implements h7.d_2 {
    public final splash activity;

    public TopicSubscribeListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public final void h(h7.i_2 task) {
        activity.preferences.edit().putString("starline", "1").apply();
        FirebaseMessaging.c().f("delhi").b(new SplashResponseHandler(activity));
    }
}
