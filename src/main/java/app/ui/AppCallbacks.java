/*
 * Bridges three callback types to screens held as an untyped target. An activity result calls the
 * target's onResultOk only when the result code is RESULT_OK. A completed task marks the splash
 * screen's preferences and then subscribes to the "starline" messaging topic. The kind value
 * matters only to activity results; onComplete always treats the target as the splash screen,
 * whatever kind was given.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.profile;
import com.sara777.androidmatkaa.splash;
import com.sara777.androidmatkaa.starline_games;

/**
 * One class serves several callbacks. In onActivityResult, kind 0 expects a profile target and any
 * other kind a starline_games target.
 */
public final class AppCallbacks
    implements ActivityResultCallback<ActivityResult>, OnCompleteListener, pb.n_2.b_2 {
    private final int kind;
    private final Object target;

    public AppCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 0:
                profile profileActivity = (profile) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    profileActivity.onResultOk();
                }
                break;
            default:
                starline_games starlineActivity = (starline_games) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    starlineActivity.onResultOk();
                }
        }

    }

    @Override
    public final void onComplete(Task task) {
        splash splashActivity = (splash) target;
        // "result" is set to "1" before the subscription starts, so the flag is written whether or
        // not the subscription later succeeds. apply() saves it asynchronously.
        splashActivity.preferences.edit().putString("result", "1").apply();
        FirebaseMessaging.getInstance().subscribeToTopic("starline").addOnCompleteListener(new TopicSubscribeListener(splashActivity));
    }
}
