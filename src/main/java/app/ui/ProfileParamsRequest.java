package app.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.profile;

import java.util.HashMap;
import java.util.Map;

public final class ProfileParamsRequest extends StringRequest {
    public final profile activity;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        profile activity = this.activity;
        androidx.activity.DialogHelpers.putText(activity.nameInput, hashMap, "name");
        androidx.activity.DialogHelpers.putText(activity.emailInput, hashMap, "email");
        // Mobile is null if it was never saved; HashMap accepts null values.
        hashMap.put("mobile", activity.preferences.getString("mobile", null));
        return hashMap;
    }

    public ProfileParamsRequest(profile profile2, String string, ProfileResponseListener listener, ProfileErrorListener2 errorListener) {
        super(Request.Method.POST, string, listener, errorListener);
        this.activity = profile2;
    }
}
