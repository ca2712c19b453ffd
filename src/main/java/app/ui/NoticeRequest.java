/*
 * Posts a request for notice content together with the stored session, passing the reply to a
 * DispatchHandler and errors to a ListenerAdapter.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.notice;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.ListenerAdapter;
import app.dispatch.DispatchHandler;

/**
 * Request that asks only for notice content.
 */
public final class NoticeRequest extends StringRequest {
    public final notice activity;

    public NoticeRequest(notice activity, String url, DispatchHandler listener, ListenerAdapter errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("onlyContent", "notice");
        // The session is read from the "cuevasoft" preferences each time Volley builds the body;
        // before a login has stored one, it is null.
        params.put("session", this.activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return params;
    }
}
