/*
 * Builds a POST request asking for starline timing slots, sending the stored session and the
 * screen's selected market; responses and errors go to the listeners given at construction.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.starline_timings;

import java.util.HashMap;
import java.util.Map;

public final class StarlineTimingsRequest extends StringRequest {

    public final starline_timings starlineTimings;

    public StarlineTimingsRequest(starline_timings activity, String url, StarlineResponseListener listener, StarlineTimingsErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.starlineTimings = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley calls this at send time, so a market changed on the screen before sending is the
        // one sent.
        HashMap params = new HashMap();
        starline_timings timings = this.starlineTimings;
        // Sends null when no session is stored in the app's private preferences.
        params.put("session", timings.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // The market group whose slots are listed, e.g. "Main Starline".
        params.put("market", timings.market);
        return params;
    }
}
