/*
 * Builds the signup POST for Volley from the signup screen's inputs plus device details, handing
 * replies to SignupResponseListener or SignupErrorListener.
 */
package app.ui;

import android.os.Build;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.signup;

import java.util.HashMap;
import java.util.Map;

public final class SignupRequest extends StringRequest {
    public final signup activity;

    /**
     * Volley only sends the getParams map as a form body for POST and PUT.
     */
    public SignupRequest(signup activity, String url, SignupResponseListener listener, SignupErrorListener errorListener) { super(Request.Method.POST, url, listener, errorListener); this.activity = activity; }

    @Override
    public Map<String, String> getParams() { HashMap<String, String> params = new HashMap<>(); signup screen = activity;
        params.put("mobile", screen.mobileInput.getText().toString());
        params.put("name", screen.nameInput.getText().toString());
        params.put("password", screen.passwordInput.getText().toString());
        params.put("referral_code", screen.referralInput.getText().toString());
        // ANDROID_ID identifies the device per app signing key and user, and it can change after a
        // factory reset.
        params.put("deviceid", Settings.Secure.getString(screen.getContentResolver(), Settings.Secure.ANDROID_ID));
        // Manufacturer, model and release are joined by spaces, so manufacturer M, model X and
        // release 13 give "M X 13".
        params.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
       return params;
    }
}
