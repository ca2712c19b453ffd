/*
 * Posts the user's mobile number with Volley for the Wallet screen, with the reply and any failure
 * routed to the DispatchListener and DispatchHandler given to the constructor. getParams reads the
 * number from the app's private preferences when Volley builds the body; if none is stored, null
 * is put under "mobile".
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.Wallet;

import app.dispatch.DispatchHandler;
import app.dispatch.DispatchListener;

import java.util.HashMap;
import java.util.Map;

public final class WalletBalanceRequest extends StringRequest {
    public final Wallet wallet;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", this.wallet.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
        return params;
    }

    public WalletBalanceRequest(Wallet wallet, String url, DispatchListener listener, DispatchHandler errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.wallet = wallet;
    }
}
