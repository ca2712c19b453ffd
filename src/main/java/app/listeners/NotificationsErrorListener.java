package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.Notifications;

/**
 * The notifications request failed: the loading dialog closes and a toast tells the user.
 */
public final class NotificationsErrorListener implements Response.ErrorListener {
    public final Notifications activity;

    public NotificationsErrorListener(Notifications activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Closed on every failure, so the notifications screen is not left blocked.
        activity.progress.dismissProgress();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
