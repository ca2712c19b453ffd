package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.DelhiJodiMarkets;

import java.util.HashMap;
import java.util.Map;

public final class DelhiMarketsRequest extends StringRequest {
    public final DelhiJodiMarkets activity;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Reads the session from private "cuevasoft" preferences on every call, so a newer session
        // is picked up. It is null if none is stored.
        String string = this.activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null);
        hashMap.put("session", string);
        // The market group whose markets are listed, e.g. "Main Jackpot".
        hashMap.put("market", this.activity.market);
        return hashMap;
    }

    public DelhiMarketsRequest(DelhiJodiMarkets delhiJodiMarkets, String string, DelhiMarketsResponseListener listener, DelhiMarketsErrorListener errorListener) {
        super(Request.Method.POST, string, listener, errorListener);
        this.activity = delhiJodiMarkets;
    }
}
