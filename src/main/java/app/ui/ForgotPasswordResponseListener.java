/*
 * Volley success callback for the forgot-password request. It hides the progress dialog and logs
 * the raw body, then on a true success flag opens LockScreen and finishes the screen; other
 * replies go to AppConfig's error handling.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.sara777.androidmatkaa.ForgotPassword;
import com.sara777.androidmatkaa.LockScreen;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgotPasswordResponseListener implements Response.Listener {
    public final ForgotPassword activity;

    public ForgotPasswordResponseListener(ForgotPassword forgotPassword) {
        this.activity = forgotPassword;
    }

    @Override public final void onResponse(Object response) {
        String body = (String) response;
        ForgotPassword forgotPassword = this.activity;
        forgotPassword.progressDialog.dismissProgress();
        Log.e("resss", body);
        try {
            JSONObject json = new JSONObject(body);
            // getBoolean throws JSONException when success is missing or is not a boolean, so such
            // a body goes to the catch block rather than the path below.
            if (json.getBoolean("success")) {
                Context applicationContext = forgotPassword.getApplicationContext();
                Intent intent = new Intent(applicationContext, LockScreen.class);
                intent.addFlags(335544320);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                forgotPassword.startActivity(intent);
                // Finishing removes ForgotPassword, so Back from LockScreen does not return to it.
                forgotPassword.finish();
                return;
            }
            // When success is false, the parsed object is handed to AppConfig.handleErrorResponse.
            AppConfig.handleErrorResponse(forgotPassword, json);
        } catch (JSONException e) {
            // The body is parsed again here, so valid JSON that lacks a boolean success still
            // reaches handleErrorResponse; only text that cannot be parsed shows the server error.
            try {
                AppConfig.handleErrorResponse(forgotPassword, new JSONObject(body));
            } catch (JSONException e2) {
                // If the body is not JSON, a server error is shown.
                AppConfig.showServerError(forgotPassword);
            }
            e.printStackTrace();
            forgotPassword.progressDialog.dismissProgress();
        }
    }
}
