package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.howot;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.GameRulesErrorListener;
import app.callbacks.GameRulesResponseListener;

public final class GameRulesRequest extends StringRequest {
    public final howot activity;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("onlyContent", "game_rules");
        String string2 = AppConfig.baseUrl;
        hashMap.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return hashMap;
    }

    public GameRulesRequest(howot howot2, String string, GameRulesResponseListener gameRulesResponseListener,
            GameRulesErrorListener gameRulesErrorListener) {
        super(1, string, gameRulesResponseListener, gameRulesErrorListener);
        this.activity = howot2;
    }
}
