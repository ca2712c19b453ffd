/*
 * Expects a JSON body with a boolean "success". A false value is routed to the shared error
 * handler; a body that does not parse is only logged.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.sara777.androidmatkaa.OTPVerification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the OTP check response. On success it returns the typed code to the caller with
 * RESULT_OK and closes.
 */
public final class OtpVerificationListener
    implements Response.Listener {
    private final OTPVerification activity;

    public OtpVerificationListener(OTPVerification activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        OTPVerification verification = this.activity;
        // Dismissed before parsing, so the indicator closes on every outcome.
        verification.progressDialog.dismissProgress();

        try {
            JSONObject json = new JSONObject(body);
            // A missing or non-boolean "success" throws JSONException and lands in the catch,
            // leaving the screen open.
            if (json.getBoolean("success")) {
                Intent result = new Intent();
                result.putExtra("verification", "success");
                // The code returned is whatever the input field holds now, read after the server
                // confirmed it.
                result.putExtra("otp", verification.otpInput.getText().toString());
                verification.setResult(Activity.RESULT_OK, result);
                verification.finish();
            } else {
                AppConfig.handleErrorResponse(verification.context, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            verification.progressDialog.dismissProgress();
        }

    }
}
