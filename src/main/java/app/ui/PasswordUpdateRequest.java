/*
 * POSTs a password change as form fields for the profile screen, building the body only when
 * Volley asks for params. The session and mobile are read from the profile's preferences at that
 * moment, and an empty string is used for any key that is absent. The password text comes from
 * passwordInput through DialogHelpers.putText.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.profile;

import java.util.HashMap;
import java.util.Map;

public final class PasswordUpdateRequest extends StringRequest {
    public final profile profile;

    /**
     * The new password, with the stored session and mobile that say whose it is.
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session", this.profile.preferences.getString("session", ""));
        params.put("mobile", this.profile.preferences.getString("mobile", ""));
        androidx.activity.DialogHelpers.putText(this.profile.passwordInput, params, "password");
        return params;
    }

    public PasswordUpdateRequest(profile profile, String url, PasswordUpdateListener responseListener, PasswordUpdateErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.profile = profile;
    }
}
