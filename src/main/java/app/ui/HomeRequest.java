package app.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The home screen's request: wallet, markets, slider, popup message and unread notifications. The
 * stored settings hash is sent so the answer carries the settings again only when they changed.
 */
public final class HomeRequest extends StringRequest {
    public final MainActivity activity;

    public HomeRequest(MainActivity activity, String url, HomeResponseListener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Missing values are sent as empty strings, never null.
        params.put("session", activity.prefs.getString("session", ""));
        // The hash is empty until settings have been stored once, so the first answer carries the
        // settings.
        params.put("hash", activity.prefs.getString("setting_hash", ""));
        return params;
    }
}
