/*
 * Volley POST request for the withdraw requests screen; getParams builds its form body from the
 * stored session.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.WithdrawRequests;

import java.util.HashMap;
import java.util.Map;

/**
 * Request posting the stored session value.
 */
public final class WithdrawSessionRequest extends StringRequest {
    public final WithdrawRequests withdrawRequests;

    public WithdrawSessionRequest(WithdrawRequests withdrawRequests, String url, WithdrawRequestsHandler listener, WithdrawRequestsErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.withdrawRequests = withdrawRequests;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        // getString returns null when no session is saved, and that null is then put in the map as
        // the value.
        params.put("session", this.withdrawRequests.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return params;
    }
}
