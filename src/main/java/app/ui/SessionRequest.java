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
public final class SessionRequest extends StringRequest {

    public final withdraw activity;

    public SessionRequest(withdraw withdraw,
                                String str,
                                WithdrawResponseListener2 withdrawResponseListener2,
                                WithdrawErrorListener withdrawErrorListener) {
        super(Request.Method.POST, str, withdrawResponseListener2, withdrawErrorListener);
        this.activity = withdraw;
    }

    @Override // StringRequest
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(
                "session",
                this.activity
                        .getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                        .getString("session", null));
        return hashMap;
    }
}
