/*
 * Handles both the backend's answer to a sent chat text and a failed send, since one object is
 * registered as both Volley listeners. Both paths dismiss the progress dialog first. A success
 * clears the input and reloads the messages through the screen; anything else ends in a toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.ChatScreen;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to a sent text message: on success the input is cleared and the new messages are
 * loaded; otherwise the backend's message (or a connection notice) is shown.
 */
public final class ChatSendListener implements Response.Listener, Response.ErrorListener {
    public final ChatScreen screen;
    public final ProgressDialogHelper progress;

    public ChatSendListener(ChatScreen screen, ProgressDialogHelper progress) {
        this.screen = screen;
        this.progress = progress;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("response", body);
        progress.dismissProgress();
        try {
            JSONObject json = new JSONObject(body);
            // A missing or non-boolean success value counts as a failure.
            if (json.optBoolean("success", false)) {
                screen.messageInput.setText("");
                screen.loadMessages();
            } else {
                // The toast text falls back in order: msg, then error, then "Message not sent".
                Toast.makeText(screen, json.optString("msg", json.optString("error", "Message not sent")), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // An unparseable body is only printed. The progress dialog was already dismissed
            // above, so it does not stay open.
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        progress.dismissProgress();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
