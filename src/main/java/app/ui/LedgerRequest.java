/*
 * Volley POST request for the ledger screen whose only form field is the stored mobile number from
 * the cuevasoft preferences.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.ledger;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.DispatchListener;
import app.listeners.LedgerResponseListener;

public final class LedgerRequest extends StringRequest {
    public final ledger ledger;

    public LedgerRequest(ledger ledgerScreen, String url, LedgerResponseListener responseListener, DispatchListener dispatchListener) {
        super(Request.Method.POST, url, responseListener, dispatchListener);
        this.ledger = ledgerScreen;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Read whenever Volley asks for parameters; with no saved mobile the value is null.
        map.put("mobile", ledger.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
        return map;
    }
}
