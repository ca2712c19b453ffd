/*
 * Serves the Settings screen as two callbacks. As a task completion listener, it stores "starline"
 * as "1" when the task finishes. As an activity result callback, it redraws the stored topics, but
 * only after a RESULT_OK result.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sara777.androidmatkaa.Settings;

public final class SettingsListener implements ActivityResultCallback<ActivityResult>, OnCompleteListener {
    public final Settings activity;

    @Override
    public final void onComplete(Task task) {
        this.activity.preferences.edit().putString("starline", "1").apply();
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.activity.showStoredTopics();
        }
    }

    public SettingsListener(Settings settings) {
        this.activity = settings;
    }
}
