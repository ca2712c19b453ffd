package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.passbook;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the statement (passbook): session and the screen's page.
 */
public final class PassbookRequest extends StringRequest {
    public final passbook activity;

    public PassbookRequest(passbook activity, String url, PassbookResponseListener listener, PassbookResponseListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        params.put("page", String.valueOf(activity.page));
        return params;
    }
}
