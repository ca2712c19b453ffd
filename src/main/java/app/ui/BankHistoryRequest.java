/*
 * Volley POST request for the bank_history screen whose form body holds a single field, mobile.
 * The value is read from the "cuevasoft" shared preferences each time Volley calls getParams. The
 * outcome goes to the BankHistoryResponseListener or BankHistoryErrorListener passed in.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.bank_history;

import java.util.HashMap;
import java.util.Map;

// bank_history — the history request that carries the mobile number.
public final class BankHistoryRequest extends StringRequest {
    public final bank_history activity;

    public BankHistoryRequest(bank_history activity,
                              String url,
                              BankHistoryResponseListener listener,
                              BankHistoryErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // When no mobile number is stored, getString returns its null default, so the map holds
        // null under mobile.
        params.put("mobile", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
        return params;
    }
}
