/*
 * Volley POST request for the earn screen whose form body carries only the session value from the
 * "cuevasoft" preferences. The value is read when Volley asks for parameters, and the result goes
 * to the MultiListener and EarnErrorListener passed in.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.earn;

import java.util.HashMap;
import java.util.Map;

import app.listeners.EarnErrorListener;
import app.listeners.MultiListener;

// earn — request carrying the session.
public final class EarnRequest extends StringRequest {
    public final earn activity;

    public EarnRequest(earn activity, String url, MultiListener listener, EarnErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // If no session is stored, the getString default makes the value null.
        params.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return params;
    }
}
