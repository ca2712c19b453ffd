/*
 * Builds the POST for one passbook page. Its form fields come from the activity only when Volley
 * calls getParams, so the page sent is the activity's page field at send time, not at
 * construction.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.passbook;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the statement (passbook): session and the screen's page.
 */
public final class PassbookRequest extends StringRequest {
    public final passbook activity;

    public PassbookRequest(passbook activity, String url, PassbookResponseListener listener, PassbookResponseListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // With no stored session, the value put here is null.
        params.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        params.put("page", String.valueOf(activity.page));
        return params;
    }
}
