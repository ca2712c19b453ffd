/*
 * Sends a POST with Volley asking for the markets of the DelhiJodiMarkets screen. Replies go to
 * DelhiMarketsResponseListener and failures to DelhiMarketsErrorListener. Volley calls getParams
 * while building the body, so the session and market are read at send time, not at construction.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.DelhiJodiMarkets;

import java.util.HashMap;
import java.util.Map;

public final class DelhiMarketsRequest extends StringRequest {
    public final DelhiJodiMarkets activity;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // When no session is stored, null is put under "session".
        String session = this.activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null);
        params.put("session", session);
        // The market group whose markets are listed, e.g. "Main Jackpot".
        params.put("market", this.activity.market);
        return params;
    }

    public DelhiMarketsRequest(DelhiJodiMarkets activity, String url, DelhiMarketsResponseListener listener, DelhiMarketsErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }
}
