/*
 * Handles the reply to a profile update after dismissing the progress dialog. On success true it
 * stores the current text of the name and email inputs in the activity's preferences, not values
 * from the reply. Other replies go to AppConfig.handleErrorResponse, and an unparsable body shows
 * a connection toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.sara777.androidmatkaa.profile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to the profile update: on success the new name and email are stored, otherwise the
 * server's error is shown.
 */
public final class ProfileResponseListener implements Response.Listener<String> {
    public final profile activity;

    public ProfileResponseListener(profile activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                // The inputs are read when the reply arrives, so any edit made while the request
                // was in flight is what gets stored.
                activity.preferences.edit()
                        .putString("name", activity.nameInput.getText().toString())
                        .putString("email", activity.emailInput.getText().toString())
                        .apply();
                Toast.makeText(activity, "Profile updated successfully", Toast.LENGTH_SHORT).show();
            } else {
                AppConfig.handleErrorResponse(activity, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
