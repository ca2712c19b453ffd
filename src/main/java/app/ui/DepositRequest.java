/*
 * Builds a POST request that reports a deposit reference to the server, sending the deposit
 * screen's hash key and hash, the stored session and the reference number and id given at
 * construction.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;

public final class DepositRequest extends StringRequest {

    public final String refNo;

    public final String refId;

    public final deposit_money depositMoney;

    public DepositRequest(deposit_money depositMoney, String url, DepositListener depositListener, PaymentListener paymentListener, String refNo, String refId) {
        super(Request.Method.POST, url, depositListener, paymentListener);
        this.depositMoney = depositMoney;
        this.refNo = refNo;
        this.refId = refId;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley calls this when encoding the body, so the hash values and session are read at
        // send time rather than at construction.
        HashMap params = new HashMap();

        params.put("hash_key", this.depositMoney.hashKey);
        params.put("hash", this.depositMoney.hash);

        // Sends null as the session when none is stored in the app's private preferences.
        params.put("session", this.depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));

        params.put("ref_no", this.refNo);
        params.put("ref_id", this.refId);

        return params;
    }

}
