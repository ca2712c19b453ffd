package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.manual_deposit;

import java.util.HashMap;
import java.util.Map;

public final class SessionRequest2 extends StringRequest {
    public final manual_deposit activity;
    /**
     * The request is a POST, so the session goes in the form body.
     */
    public SessionRequest2(manual_deposit a, String url, ManualDepositLoadListener l, ManualDepositErrorListener e) { super(Request.Method.POST, url, l, e); activity=a; }
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> p = new HashMap<>();
        // If no session is stored, the map holds null for "session".
        p.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return p;
    }
}
