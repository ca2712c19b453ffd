/*
 * Asks the backend for a payment through the chosen gateway as a Volley POST. The answer and any
 * error go to the PaymentListener objects passed in. Params are built when Volley sends the
 * request, so the amount is whatever the amount field holds at that moment.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for a payment page of a gateway: session, amount and gateway. The answer's payment_url is
 * opened by PaymentListener.
 */
public final class GatewayPaymentRequest extends StringRequest {
    public final deposit_money depositMoney;
    public final String gateway;

    public GatewayPaymentRequest(deposit_money depositMoney, String url, String gateway, PaymentListener listener, PaymentListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.depositMoney = depositMoney;
        this.gateway = gateway;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The session goes in the form body, not in a header. It is null if none is stored.
        params.put("session", depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // The amount is sent as the raw typed text, for example "500". It is not parsed or checked
        // here.
        params.put("amount", depositMoney.amountInput.getText().toString());
        params.put("gateway", gateway);
        return params;
    }
}
