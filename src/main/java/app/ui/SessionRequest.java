package app.ui;

import android.content.Context;

import com.sara777.androidmatkaa.withdraw;

import java.util.HashMap;
import java.util.Map;

/**
 * m() returns one "session" entry read from the "cuevasoft" preferences. The value is null when no
 * session has been stored.
 */
public final class SessionRequest extends y3.i_2 {

    public final withdraw activity;

    public SessionRequest(withdraw withdraw,
                                String str,
                                WithdrawResponseListener2 withdrawResponseListener2,
                                WithdrawErrorListener withdrawErrorListener) {
        super(1, str, withdrawResponseListener2, withdrawErrorListener);
        this.activity = withdraw;
    }

    @Override // y3.i_2
    public final Map<String, String> m() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(
                "session",
                this.activity
                        .getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                        .getString("session", null));
        return hashMap;
    }
}
