package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.ListenerAdapter;
import app.callbacks2.ResponseHandler;

/**
 * Registers a UPI payment before the UPI app opens: session, amount, the app as method, and the
 * screen's hash_key. The answer carries the hash that deposit_verify checks later.
 */
public final class DepositInitRequest extends StringRequest {
    public final deposit_money depositMoney;
    public final String method;

    public DepositInitRequest(deposit_money depositMoney, String url, String method, ResponseHandler listener, ListenerAdapter errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.depositMoney = depositMoney;
        this.method = method;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The session is read at send time and is null when none is stored.
        params.put("session", depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // The amount goes as typed in the input at send time. Nothing here checks it.
        params.put("amount", depositMoney.amountInput.getText().toString());
        params.put("method", method);
        // hashKey is read at send time, so it must be set on the screen before the request is
        // queued.
        params.put("hash_key", depositMoney.hashKey);
        return params;
    }
}
