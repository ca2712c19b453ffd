/*
 * Volley POST request for the withdraw screen that sends the stored session as a form parameter.
 * Replies go to the WithdrawInfoListener and failures to the WithdrawErrorListener passed to the
 * constructor.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.withdraw;

import java.util.HashMap;
import java.util.Map;

/**
 * getParams() returns one "session" entry read from the "cuevasoft" preferences. The value is null when no
 * session has been stored.
 */
public final class WithdrawInfoRequest extends StringRequest {

    public final withdraw activity;

    public WithdrawInfoRequest(withdraw activity,
                                String url,
                                WithdrawInfoListener listener,
                                WithdrawErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override // StringRequest
    public final Map<String, String> getParams() {
        // Volley calls getParams when it builds the request body, so the session stored at send
        // time is used rather than the one at construction.
        HashMap<String, String> params = new HashMap<>();
        params.put(
                "session",
                this.activity
                        .getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                        .getString("session", null));
        return params;
    }
}
