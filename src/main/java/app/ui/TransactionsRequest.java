/*
 * Volley POST request for the transactions screen whose form body holds the stored session and a
 * fixed type field. The transactions response and error listeners passed in receive the result.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.transactions;

import java.util.HashMap;
import java.util.Map;

// transactions — request carrying the session and type=deposit.
public final class TransactionsRequest extends StringRequest {
    public final transactions transactions;

    public TransactionsRequest(transactions transactions,
                           String url,
                           TransactionsResponseListener listener,
                           TransactionsErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.transactions = transactions;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Read from the "cuevasoft" preferences when Volley asks for parameters; the value is null
        // when no session is stored.
        params.put("session", transactions.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // The value is a literal, so every request of this class sends type=deposit.
        params.put("type", "deposit");
        return params;
    }
}
