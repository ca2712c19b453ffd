/*
 * Volley GET request that passes the response to a ResponseHandler and failures to a
 * RequestErrorListener, sending the stored session as an X-Session-Token header.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.ChatStart;

import java.util.HashMap;
import java.util.Map;

import app.callbacks2.RequestErrorListener;
import app.callbacks2.ResponseHandler;

public final class ChatSessionRequest extends StringRequest {
    public final ChatStart chat;

    public ChatSessionRequest(ChatStart chatStart, String url, ResponseHandler listener, RequestErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.chat = chatStart;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        // Read when Volley builds the headers, not at construction; with no saved session the
        // header value is null.
        map.put("X-Session-Token", this.chat.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return map;
    }
}
