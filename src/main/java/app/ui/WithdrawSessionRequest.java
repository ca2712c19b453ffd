package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.WithdrawRequests;

import java.util.HashMap;
import java.util.Map;

/**
 * Request built with method code 1, posting the stored session value.
 */
public final class WithdrawSessionRequest extends StringRequest {
    public final WithdrawRequests withdrawRequests;

    public WithdrawSessionRequest(WithdrawRequests withdrawRequests, String str, WithdrawRequestsHandler withdrawRequestsHandler, WithdrawErrorListener2 withdrawErrorListener2) {
        super(1, str, withdrawRequestsHandler, withdrawErrorListener2);
        this.withdrawRequests = withdrawRequests;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // The stored "session" value is read from the "cuevasoft" preferences. If none is stored,
        // it is sent as null.
        hashMap.put("session", this.withdrawRequests.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return hashMap;
    }
}
