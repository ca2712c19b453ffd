/*
 * Builds a Volley GET request for the chat screen whose only customization is its header map. Each
 * time Volley asks for headers, the session token is read again from the screen's private
 * "cuevasoft" preferences, so a token saved after the request was created is still picked up.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.ChatScreen;

import java.util.HashMap;
import java.util.Map;

import app.callbacks2.RequestErrorListener;
import app.callbacks2.ResponseHandler;

/**
 * GET request for the chat screen that sends the stored session token as a header.
 */
public final class ChatRequest extends StringRequest {
    public final ChatScreen screen;

    public ChatRequest(ChatScreen screen, String url,
                       ResponseHandler handler, RequestErrorListener errorListener) {
        super(Request.Method.GET, url, handler, errorListener);
        this.screen = screen;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, String> getHeaders() {
        // A new map is built on every call. If no "session" entry is stored, getString returns the
        // null default and the header is sent with a null value.
        Map headers = new HashMap();
        headers.put("X-Session-Token", this.screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return headers;
    }
}
