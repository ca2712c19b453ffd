package app.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * The bet request of BetSubmitter: POSTs the bets' form parameters to the place_bet endpoint.
 */
public final class PlaceBetRequest extends StringRequest {
    public final Map<String, String> params;

    public PlaceBetRequest(String url, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        // The map is kept as passed, not copied, so changes the caller makes before sending reach
        // the body.
        this.params = params;
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }
}
