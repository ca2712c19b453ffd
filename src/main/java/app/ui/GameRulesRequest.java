package app.ui;

import android.content.Context;

import com.android.volley.Request;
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
        hashMap.put("session", this.activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return hashMap;
    }

    public GameRulesRequest(howot howot2, String string, GameRulesResponseListener gameRulesResponseListener,
            GameRulesErrorListener gameRulesErrorListener) {
        super(Request.Method.POST, string, gameRulesResponseListener, gameRulesErrorListener);
        this.activity = howot2;
    }
}
