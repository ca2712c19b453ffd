package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.starline_timings;

import java.util.HashMap;
import java.util.Map;

/**
 * The returned map carries only the session, read from the "cuevasoft" preferences of the given
 * screen.
 */
public final class StarlineTimingsRequest extends StringRequest {

    public final starline_timings starlineTimings;

    public StarlineTimingsRequest(starline_timings starline_timings, String str, StarlineResponseListener starlineResponseListener, StarlineErrorListener2 starlineErrorListener2) {
        super(Request.Method.POST, str, starlineResponseListener, starlineErrorListener2);
        this.starlineTimings = starline_timings;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        starline_timings starline_timings = this.starlineTimings;
        // With no stored session, the key is still added with a null value.
        hashMap.put("session", starline_timings.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // The market group whose slots are listed, e.g. "Main Starline".
        hashMap.put("market", starline_timings.market);
        return hashMap;
    }
}
