/*
 * Volley POST request for the deposit history screen. Its body names the user by the stored mobile
 * number rather than a session token. The number is read from preferences when Volley asks for the
 * parameters, and a missing number is sent as null. Replies and errors go to the listeners passed
 * in.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.DepositHistory;

import java.util.HashMap;
import java.util.Map;

public final class DepositHistoryRequest extends StringRequest
{
    public final DepositHistory activity;

    public DepositHistoryRequest(DepositHistory activity, String url, DepositHistoryResponseListener responseListener, DepositHistoryErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

@Override
    public final Map<String, String> getParams() {
    HashMap<String, String> param = new HashMap<String, String>();
    param.put("mobile", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
    return param;
}

}
