/*
 * Volley success callback for the profile screen's password change: it parses the response body as
 * JSON and branches on its "success" flag.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.sara777.androidmatkaa.profile;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordUpdateListener implements Response.Listener {
    public final profile activity;

    public PasswordUpdateListener(profile activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object res) {
        // The body is expected as a String; the cast throws ClassCastException for any other type.
        String response = (String) res;
        profile activity = this.activity;
        activity.progressDialog.dismissProgress();
        try {
            if (new JSONObject(response).getBoolean("success")) {
                // On success both password fields are cleared and a toast confirms the change.
                activity.passwordInput.setText("");
                activity.confirmPasswordInput.setText("");
                Toast.makeText(activity, "Password updated successfully", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // A false success flag passes the parsed object to
                    // AppConfig.handleErrorResponse.
                    AppConfig.handleErrorResponse(activity, new JSONObject(response));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON or has no boolean "success" ends here, after the progress
            // dialog was already dismissed above.
            e.printStackTrace();
            activity.progressDialog.dismissProgress();
        }
    }
}
