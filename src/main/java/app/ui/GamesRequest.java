package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.games;

import java.util.HashMap;
import java.util.Map;

/**
 * The games screen's request: the stored session and the market, for its open and close flags and
 * times.
 */
public final class GamesRequest extends StringRequest {
    public final games activity;

    public GamesRequest(games activity, String url, GamesResponseListener listener) {
        super(Request.Method.POST, url, listener, listener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The session is "" when none is stored.
        params.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", ""));
        // The market is read from the screen at send time.
        params.put("market", activity.marketName);
        return params;
    }
}
