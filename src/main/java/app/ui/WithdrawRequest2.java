package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.withdraw;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawRequest2 extends StringRequest {
    public final withdraw activity;

    public WithdrawRequest2(withdraw withdraw2, String string, WithdrawResponseListener withdrawResponseListener,
            WithdrawErrorListener withdrawErrorListener) {
        super(Request.Method.POST, string, withdrawResponseListener, withdrawErrorListener);
        this.activity = withdraw2;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        withdraw withdraw2 = this.activity;
        // Null when no session is stored.
        map.put("session", withdraw2.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        map.put("amount", withdraw2.amountInput.getText().toString());
        map.put("getContent", "withdraw_rules");
        return map;
    }
}
