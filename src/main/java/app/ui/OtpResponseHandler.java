/*
 * Handles the reply to the ForgotPassword OTP request. When "success" is true, it reveals the OTP
 * and password fields and sets otpSent; otherwise it passes the JSON to
 * AppConfig.handleErrorResponse.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.sara777.androidmatkaa.ForgotPassword;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpResponseHandler implements Response.Listener {

    public final ForgotPassword forgotPassword;

    public OtpResponseHandler(ForgotPassword forgotPassword) {
        this.forgotPassword = forgotPassword;
    }

    @Override
    public final void onResponse(Object res) {
        String response = (String) res;
        Log.e("response", response);
        ForgotPassword activity = forgotPassword;
        // Dismissed before parsing, so the dialog closes whatever the body holds.
        activity.progressDialog.dismissProgress();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws when "success" is missing or cannot be read as a boolean, which
            // takes the catch path, and the user sees nothing.
            boolean success = jsonObject.getBoolean("success");
            ForgotPassword ctx = activity.context;
            if (success) {
                Toast.makeText(ctx, "OTP Sent", Toast.LENGTH_SHORT).show();
                activity.otpLayout.setVisibility(View.VISIBLE);
                activity.passwordLayout.setVisibility(View.VISIBLE);
                activity.otpSent = true;
            } else {
                AppConfig.handleErrorResponse(ctx, jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismissProgress();
        }
    }
}
