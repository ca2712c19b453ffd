package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a reference number and id next to the screen's hash values and the stored session.
 */
public final class DepositRequest extends StringRequest {

    public final String refNo;

    public final String refId;

    public final deposit_money depositMoney;

    public DepositRequest(deposit_money deposit_money, String str, DepositListener depositListener, PaymentListener paymentListener, String str2, String str3) {
        super(Request.Method.POST, str, depositListener, paymentListener);
        this.depositMoney = deposit_money;
        this.refNo = str2;
        this.refId = str3;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();

        hashMap.put("hash_key", this.depositMoney.hashKey);
        hashMap.put("hash", this.depositMoney.hash);

        // The session comes from the "cuevasoft" preferences. With none stored, the key is still
        // present with a null value, which HashMap allows.
        hashMap.put("session", this.depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));

        hashMap.put("ref_no", this.refNo);
        hashMap.put("ref_id", this.refId);

        return hashMap;
    }

}
