package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sara777.androidmatkaa.DelhiJodiMarkets;

/**
 * The "delhi" topic subscription of DelhiJodiMarkets' switch is done: stores delhi=1.
 */
public final class DelhiTopicListener implements OnCompleteListener {
    public final DelhiJodiMarkets activity;

    public DelhiTopicListener(DelhiJodiMarkets activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // This runs for any finished task, success or failure. The result isn't checked before
        // delhi is set to "1".
        activity.prefs.edit().putString("delhi", "1").apply();
    }
}
