/*
 * Volley POST request from the splash screen that sends a fixed app_version of 2, the stored
 * setting_hash, and the saved session when one exists.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.splash;

import java.util.HashMap;
import java.util.Map;

public final class SplashRequest extends StringRequest {
    public final splash splash;

    public SplashRequest(splash splashScreen, String url, SplashResultListener responseListener,
                         SplashResponseHandler errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.splash = splashScreen;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("app_version", "2");
        // A missing setting_hash is sent as an empty string rather than left out.
        map.put("hash", this.splash.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("setting_hash", ""));
        // The session field is omitted when none is stored, so the form then carries only
        // app_version and hash.
        if (this.splash.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null) != null) {
            map.put("session", this.splash.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        }
        return map;
    }
}
