/*
 * Callbacks for the OTP send request on the verification screen, serving as both the success and
 * the failure listener of one Volley request. Each path first dismisses the activity's progress
 * dialog. A reply with success true shows a toast and starts the activity's resend countdown.
 * Other parsed replies go to AppConfig.handleErrorResponse.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.OTPVerification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to the OTP send on OTPVerification: on success the resend wait starts, otherwise the
 * server's error is shown.
 */
public final class OtpResendListener implements Response.Listener<String>, Response.ErrorListener {
    public final OTPVerification activity;

    public OtpResendListener(OTPVerification activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(response);
            // getBoolean throws when success is missing or not a boolean, so such a reply ends in
            // the catch and is reported as a connection problem.
            if (json.getBoolean("success")) {
                Toast.makeText(activity, "OTP Sent", Toast.LENGTH_SHORT).show();
                activity.startResendTimer();
            } else {
                AppConfig.handleErrorResponse(activity, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
