/*
 * A POST string request for the starline markets screen. It pairs a markets response listener with
 * a starline error listener and sends the stored session as its only form field.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.starline_markets;

import java.util.HashMap;
import java.util.Map;

public final class StarlineMarketsRequest
    extends StringRequest {
    public final starline_markets activity;

    public StarlineMarketsRequest(starline_markets activity, String url, MarketsResponseListener listener, StarlineErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Read from that screen's shared preferences each time the body is built; null when no
        // session is saved.
        params.put(
            "session",
            activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null)
        );
        return params;
    }
}
