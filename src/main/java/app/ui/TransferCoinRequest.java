/*
 * Volley POST request for a coin transfer that sends the stored mobile as user and the stored
 * session, plus the amount, mobile and password fields read from the TransferCoin screen's inputs.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.TransferCoin;

import java.util.HashMap;
import java.util.Map;

public final class TransferCoinRequest extends StringRequest {
    public final TransferCoin activity;

    public TransferCoinRequest(TransferCoin activity, String url, TransferCoinResponseListener listener, TransferCoinErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Both preference values are read on each getParams call and are null when not saved.
        map.put("user", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
        map.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // The stored mobile number travels under user, leaving the mobile key for the value taken
        // from mobileInput.
        androidx.activity.DialogHelpers.putText(activity.amountInput, map, "amount");
        androidx.activity.DialogHelpers.putText(activity.mobileInput, map, "mobile");
        androidx.activity.DialogHelpers.putText(activity.passwordInput, map, "password");
        return map;
    }
}
