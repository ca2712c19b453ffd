/*
 * Success and network-failure callbacks for the recovery OTP request. On success true, the reply's
 * data object and otp string are stored on the activity before the toast and the resend countdown,
 * so a later step can compare the typed code with the stored one. Other outcomes dismiss the
 * dialog and show either handleErrorResponse's message or a connection toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.ReoverAccount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to the recovery OTP request: keeps its data (mobile, name, session) in Q and the OTP in S,
 * which ClickActionListener 11 checks against the typed one.
 */
public final class RecoverOtpListener implements Response.Listener<String>, Response.ErrorListener {
    public final ReoverAccount activity;

    public RecoverOtpListener(ReoverAccount activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                // If otp is missing, getString throws after recoveryData is already set, and the
                // catch reports a connection problem without starting the timer.
                activity.recoveryData = json.getJSONObject("data");
                activity.otp = json.getString("otp");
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
