/*
 * Posts the profile screen's edits with Volley, with replies going to ProfileResponseListener and
 * failures to ProfileUpdateErrorListener. getParams runs when Volley builds the body, so the name
 * and email fields are read at send time. DialogHelpers.putText adds them under the keys "name"
 * and "email".
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.profile;

import java.util.HashMap;
import java.util.Map;

public final class ProfileUpdateRequest extends StringRequest {
    public final profile activity;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        profile activity = this.activity;
        androidx.activity.DialogHelpers.putText(activity.nameInput, params, "name");
        androidx.activity.DialogHelpers.putText(activity.emailInput, params, "email");
        // The mobile number comes from the activity's preferences; if none is stored, null goes
        // into the map.
        params.put("mobile", activity.preferences.getString("mobile", null));
        return params;
    }

    public ProfileUpdateRequest(profile activity, String url, ProfileResponseListener listener, ProfileUpdateErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }
}
