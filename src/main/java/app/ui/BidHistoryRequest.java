package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the bid history (bid_history): the session plus the screen's type, filter, market
 * and page parameters.
 */
public final class BidHistoryRequest extends StringRequest {
    public final Context context;
    public final Map<String, String> params;

    public BidHistoryRequest(Context context, String url, Map<String, String> params, BidHistoryResponseListener listener) {
        super(Request.Method.POST, url, listener, listener);
        this.context = context;
        this.params = params;
    }

    @Override
    public final Map<String, String> getParams() {
        // The caller's map is copied, so adding the session never changes it.
        HashMap<String, String> map = new HashMap<>(params);
        // The session is read on each send and is null when none is stored.
        map.put("session", context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return map;
    }
}
