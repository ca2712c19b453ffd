/*
 * Builds the POST that loads the manual deposit screen, sending the stored session as a form field
 * and handing replies to ManualDepositLoadListener or ManualDepositErrorListener.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.manual_deposit;

import java.util.HashMap;
import java.util.Map;

public final class ManualDepositLoadRequest extends StringRequest {
    public final manual_deposit activity;
    /**
     * The request is a POST, so the session goes in the form body.
     */
    public ManualDepositLoadRequest(manual_deposit activity, String url, ManualDepositLoadListener listener, ManualDepositErrorListener errorListener) { super(Request.Method.POST, url, listener, errorListener); this.activity = activity; }
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // If no session is stored in the cuevasoft preferences, getString returns its null default
        // and that null goes into the map.
        params.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return params;
    }
}
