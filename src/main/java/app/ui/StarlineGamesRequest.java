/*
 * POST request for one starline slot's games. It sends the stored session and the activity's
 * marketName, both read when Volley builds the body rather than when the request is created.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.starline_games;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for one starline slot's games with their rates and whether the slot still takes bids.
 */
public final class StarlineGamesRequest extends StringRequest {
    public final starline_games activity;

    public StarlineGamesRequest(starline_games activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Here a missing session defaults to an empty string, whereas the passbook and result
        // history requests send null.
        params.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", ""));
        params.put("market", activity.marketName);
        return params;
    }
}
