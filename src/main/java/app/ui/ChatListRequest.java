package app.ui;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.ChatList;

import java.util.HashMap;
import java.util.Map;

/**
 * A request of the chat list screen with the stored session as X-Session-Token: the
 * conversations (GET, no message) or a message to all users (POST, message).
 */
public final class ChatListRequest extends StringRequest {
    public final ChatList chatList;
    public final String message;

    public ChatListRequest(ChatList chatList, int method, String url, String message, ChatResponseHandler handler) {
        super(method, url, handler, handler);
        this.chatList = chatList;
        this.message = message;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // A null message sends no parameters. Volley writes getParams only into POST and PUT
        // bodies.
        if (message != null) {
            params.put("message", message);
        }
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The session goes in a header rather than a parameter. It is read on each send and is
        // null when none is stored.
        headers.put("X-Session-Token", chatList.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return headers;
    }
}
