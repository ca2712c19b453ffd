/*
 * POST request for one day's result history. The stored session and the activity's type and date
 * fields are read when Volley builds the body, so the values are those at send time. Success goes
 * to a DispatchHandler and failure to a ListenerAdapter.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.ResultHistory;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.ListenerAdapter;
import app.dispatch.DispatchHandler;

/**
 * The results of one day (result_history): session, the screen's type and date.
 */
public final class ResultHistoryRequest extends StringRequest {
    public final ResultHistory activity;

    public ResultHistoryRequest(ResultHistory activity, String url, DispatchHandler listener, ListenerAdapter errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // With no stored session, the value put here is null.
        params.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        params.put("type", activity.type);
        params.put("date", activity.date);
        return params;
    }
}
