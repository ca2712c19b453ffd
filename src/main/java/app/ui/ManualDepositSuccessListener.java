/*
 * Handles a manual deposit request's answer. It dismisses the screen's progress dialog and then
 * parses the body. A success shows a dialog with the backend's message that can only be left
 * through its Okay button. Any other answer goes to AppConfig.handleErrorResponse.
 */
package app.ui;

import android.app.AlertDialog;
import android.util.Log;

import com.android.volley.Response;
import com.sara777.androidmatkaa.manual_request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to a manual deposit request: a success shows the backend's message, whose button goes
 * back to the main screen; a refusal is shown by AppConfig.handleErrorResponse.
 */
public final class ManualDepositSuccessListener implements Response.Listener {
    public final manual_request activity;

    public ManualDepositSuccessListener(manual_request activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("edsa", "efsdc" + body);
        // The dialog is dismissed before parsing, so it closes even when the body is not JSON.
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(body);
            // getBoolean throws if success is missing. The catch below only prints it, so the user
            // sees no message.
            if (json.getBoolean("success")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(json.optString("msg", "Request submitted"));
                // The dialog is not cancelable, so the user has to press Okay to leave through
                // RestartMainListener.
                builder.setCancelable(false);
                builder.setPositiveButton("Okay", new RestartMainListener(this));
                builder.create().show();
            } else {
                AppConfig.handleErrorResponse(activity, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
