/*
 * A POST string request for the notifications screen. Its only form field is the session token,
 * read from that screen's shared preferences when Volley asks for the body.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.Notifications;

import app.callbacks.ListenerAdapter;
import app.listeners.NotificationsErrorListener;

import java.util.HashMap;
import java.util.Map;

public final class NotificationSessionRequest
    extends StringRequest {
    public final Notifications notifications;

    public NotificationSessionRequest(Notifications notifications, String url, ListenerAdapter listener, NotificationsErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.notifications = notifications;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The stored session is read on each call; when none is saved, the value put here is null.
        params.put(
            "session",
            notifications.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null)
        );
        return params;
    }
}
