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
    public SignupRequest(signup a, String url, SignupResponseListener l, SignupErrorListener e) { super(Request.Method.POST, url, l, e); activity=a; }

    @Override
    public Map<String, String> getParams() { HashMap<String, String> p = new HashMap<>(); signup a = activity;
        // Volley reads these inputs when it builds the body, so the values come from the fields at
        // send time.
        p.put("mobile", a.mobileInput.getText().toString());
        p.put("name", a.nameInput.getText().toString());
        p.put("password", a.passwordInput.getText().toString());
        p.put("referral_code", a.referralInput.getText().toString());
        p.put("deviceid", Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID));
        // This joins manufacturer, model and OS release, each separated by one space.
        p.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
       return p;
    }
}
