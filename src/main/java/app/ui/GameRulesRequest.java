/*
 * A Volley POST request that asks the server for the "game_rules" content for the howot screen.
 * Its form body is built in getParams when Volley sends the request, and the response and error go
 * to the two listeners passed to the constructor.
 */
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("onlyContent", "game_rules");
        params.put("session", this.activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return params;
    }

    public GameRulesRequest(howot activity, String url, GameRulesResponseListener gameRulesResponseListener,
            GameRulesErrorListener gameRulesErrorListener) {
        super(Request.Method.POST, url, gameRulesResponseListener, gameRulesErrorListener);
        this.activity = activity;
    }
}
