/*
 * A Volley POST request for the withdraw screen. Its form body is built in getParams when Volley
 * sends it, from the stored session, the typed amount and the content key "withdraw_rules", and
 * the results go to the two listeners passed to the constructor.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.withdraw;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawSubmitRequest extends StringRequest {
    public final withdraw activity;

    public WithdrawSubmitRequest(withdraw activity, String url, WithdrawResponseListener listener,
            WithdrawErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        withdraw screen = this.activity;
        // The session comes from the "cuevasoft" preferences at send time and is null if none is
        // stored.
        map.put("session", screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // The amount is sent as raw text with no check here, so an empty field sends an empty
        // string.
        map.put("amount", screen.amountInput.getText().toString());
        map.put("getContent", "withdraw_rules");
        return map;
    }
}
