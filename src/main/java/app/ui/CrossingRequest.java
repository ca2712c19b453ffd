package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.crossing;

import java.util.HashMap;
import java.util.Map;

/**
 * The crossing bet request: reads the host's numbers, amount, market,
 * total, mobile and session.
 */
public final class CrossingRequest extends StringRequest {

    public final crossing activity;

    public CrossingRequest(crossing activity, String url,
                    CrossingResponseListener responseListener, CrossingErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // number and amount are taken from the activity's fields as they stand when getParams() runs.
        params.put("number", activity.numbers);
        params.put("amount", activity.amount);
        params.put("bazar",  activity.marketName);
        // The total is read from the on-screen text, not recomputed from the amounts.
        params.put("total",  "" + activity.totalText.getText().toString());
        params.put("game",   "jodi");
        // The mobile number comes from activity.prefs, while the session comes from the
        // "cuevasoft" preferences. A missing key puts null in the map.
        params.put("mobile", activity.prefs.getString("mobile", null));
        params.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return params;
    }
}
