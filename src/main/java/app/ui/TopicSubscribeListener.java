package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.splash;

/**
 * Splash's "starline" subscription is done: marks it and subscribes "delhi", whose completion
 * SplashResponseHandler takes to the next screen.
 */
public final class TopicSubscribeListener implements OnCompleteListener {
    public final splash activity;

    public TopicSubscribeListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // The task outcome is not checked, so starline is stored as "1" whether or not the
        // subscription succeeded.
        activity.preferences.edit().putString("starline", "1").apply();
        // apply writes to disk in the background. Reads through the same preferences see "1" at
        // once, even if the next screen starts first.
        FirebaseMessaging.getInstance().subscribeToTopic("delhi").addOnCompleteListener(new SplashResponseHandler(activity));
    }
}
