/*
 * Volley POST request for the password reset. Its form body is assembled in getParams when Volley
 * sends the request. It reads the mobile, password and OTP values from the ForgotPassword screen's
 * inputs at that moment, and adds the device's Android ID and a device description.
 */
package app.ui;

import android.os.Build;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.ForgotPassword;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request for the OTP-driven password reset.
 */
public final class ForgotPasswordRequest extends StringRequest {
    public final ForgotPassword activity;

    public ForgotPasswordRequest(ForgotPassword activity, String url,
                                 ForgotPasswordResponseListener responseListener,
                                 ForgotPasswordErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap params = new HashMap();
        androidx.activity.DialogHelpers.putText(this.activity.mobileInput, params, "mobile");
        androidx.activity.DialogHelpers.putText(this.activity.passwordInput, params, "password");
        // Unlike the two fields above, the OTP goes straight from the input's text into the map,
        // without the putText helper.
        params.put("otp", this.activity.otpInput.getText().toString());
        params.put("deviceid", Settings.Secure.getString(this.activity.getContentResolver(), "android_id"));
        // Manufacturer, model and OS release string joined by single spaces.
        params.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        return params;
    }
}
