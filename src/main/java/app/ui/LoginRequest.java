/*
 * Sends the login form as a Volley POST, with the login screen's response and error listeners.
 * Volley calls getParams when it builds the body, so the mobile and password fields are read as
 * they stand at send time.
 */
package app.ui;

import android.os.Build;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.login;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.ListenerAdapter;

public final class LoginRequest extends StringRequest {
    public final login activity;

    public LoginRequest(login activity, String url, LoginResponseListener loginResponseListener, ListenerAdapter errorListener) {
        super(Request.Method.POST, url, loginResponseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        login loginActivity = this.activity;
        HashMap params = new HashMap();
        androidx.activity.DialogHelpers.putText(loginActivity.mobileInput, params, "mobile");
        params.put("password", loginActivity.passwordInput.getText().toString());
        // The device id is the platform's per-device ANDROID_ID value from secure settings.
        params.put("deviceid", Settings.Secure.getString(loginActivity.getContentResolver(), "android_id"));
        // Manufacturer, model and Android release, joined by single spaces.
        params.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        return params;
    }
}
