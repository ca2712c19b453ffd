/*
 * Volley POST request for the rate screen that sends only the stored session token. The token is
 * read from preferences when Volley builds the body, and an absent session is sent as null.
 * Replies go to RateResponseListener and failures to RateErrorListener.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.rate;

import java.util.HashMap;
import java.util.Map;

public final class RateSessionRequest extends StringRequest
{
    public final rate activity;

    public RateSessionRequest(rate activity, String url, RateResponseListener responseListener, RateErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

@Override
  public final Map<String, String> getParams() {
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
    return map;
}

}
