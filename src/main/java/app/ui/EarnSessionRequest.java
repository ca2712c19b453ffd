/*
 * Volley POST request built by the earn screen. getParams runs when Volley sends it and pairs the
 * stored session with whatever text is in the referral input at that moment. The server reply goes
 * to the DispatchHandler and failures go to the ListenerAdapter.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.earn;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.ListenerAdapter;
import app.dispatch.DispatchHandler;

/**
 * Request for the earn screen that applies the entered referral code for the stored session.
 */
public final class EarnSessionRequest extends StringRequest
{
    public final earn activity;

    public EarnSessionRequest(earn activity, String url, DispatchHandler responseListener, ListenerAdapter errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

@Override
  public final Map<String, String> getParams() {
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
    // The input text is sent unchanged, so an empty field sends an empty referral_code.
    map.put("referral_code", activity.referralInput.getText().toString());
    return map;
}

}
