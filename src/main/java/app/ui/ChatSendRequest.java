/*
 * Sends one text to the chat open on the screen as a Volley POST. Params and headers are built
 * only when Volley asks for them, so chat_id and the session are read when the request goes out,
 * not when it is built. The same ChatSendListener receives the answer and any error.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.ChatScreen;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a text message to the screen's chat (conversations/send): chat_id and message, with the
 * stored session as X-Session-Token.
 */
public final class ChatSendRequest extends StringRequest {
    public final ChatScreen screen;
    public final String message;

    public ChatSendRequest(ChatScreen screen, String url, String message, ChatSendListener listener) {
        super(Request.Method.POST, url, listener, listener);
        this.screen = screen;
        this.message = message;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("chat_id", screen.chatId);
        params.put("message", message);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The session comes from the "cuevasoft" preferences under "session". If none is stored,
        // the value is null.
        headers.put("X-Session-Token", screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return headers;
    }
}
