/*
 * Volley POST request for the bazar screen whose form body carries only the stored session token.
 * The token is read from the "cuevasoft" preferences when Volley builds the body. Replies go to
 * BazarResponseListener and failures to BazarErrorListener.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.bazar;

import java.util.HashMap;
import java.util.Map;

public final class BazarRequest extends StringRequest
{
    public final bazar activity;

    public BazarRequest(bazar activity, String url, BazarResponseListener responseListener, BazarErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

@Override
    public final Map<String, String> getParams() {
    HashMap<String, String> param = new HashMap<String, String>();
    // A missing session is sent as null.
    param.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
    return param;
}

}
