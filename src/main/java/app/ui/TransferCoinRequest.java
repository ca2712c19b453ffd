package app.ui;

import com.sara777.androidmatkaa.TransferCoin;

import java.util.HashMap;
import java.util.Map;

public final class TransferCoinRequest extends y3.i_2 {
    public final TransferCoin coin;

    public TransferCoinRequest(TransferCoin transferCoin, String url, ExitDialogHost listener, TransferCoinErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.coin = transferCoin;
    }

    @Override
    public Map<String, String> m() {
        Map<String, String> map = new HashMap<>();
        String baseUrl = AppConfig.baseUrl;
        // "user" and "session" come from stored preferences and are null when nothing has been
        // saved under those keys.
        map.put("user", coin.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
        map.put("session", coin.getSharedPreferences("cuevasoft", 0).getString("session", null));
        // The three input fields are added under the keys "amount", "mobile" and "password".
        androidx.activity.p_2.r(coin.amountInput, map, "amount");
        androidx.activity.p_2.r(coin.mobileInput, map, "mobile");
        androidx.activity.p_2.r(coin.passwordInput, map, "password");
        return map;
    }
}
