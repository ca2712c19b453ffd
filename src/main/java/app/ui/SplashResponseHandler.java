/*
 * Handles the splash screen's network and startup callbacks. A request error is logged and shown
 * as a toast, and the user stays on the splash. On task completion, the "delhi" preference is
 * marked first, and then a stored session decides the route. With a session, the app subscribes to
 * a messaging topic named after it and, once that subscription task finishes, SplashNavigator in
 * mode 1 opens LockScreen. Without one, the login screen opens at once and the splash finishes.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.splash;

/**
 * Serves as both the request-error callback and the task-completion callback for the splash
 * screen.
 */
public final class SplashResponseHandler implements Response.ErrorListener, OnCompleteListener {
    public final splash activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        splash screen = this.activity;
        volleyError.printStackTrace();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    public SplashResponseHandler(splash activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        splash screen = this.activity;
        // Written to the activity's preferences field before the branch, so both routes record it;
        // apply writes in the background.
        screen.preferences.edit().putString("delhi", "1").apply();
        // The null check guarantees a non-null topic name for the subscribe call below.
        if (screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null) != null) {
            // Navigation waits for the subscription task to finish, whether it succeeds or fails,
            // because SplashNavigator ignores the task.
            FirebaseMessaging.getInstance().subscribeToTopic(screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null))
                    .addOnCompleteListener(new SplashNavigator(screen, 1));
        } else {
            Intent intent = new Intent(screen.getApplicationContext(), login.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.startActivity(intent);
            // Finishing the splash keeps Back from login from returning to it.
            screen.finish();
        }
    }
}
