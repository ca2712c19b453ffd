/*
 * Handles the answer to the username login request. It dismisses the progress helper before
 * anything else, then casts the host to LoginUsername whatever the kind, so the host must be that
 * screen. A true "success" flag saves the typed name in the app's preferences and replaces the
 * screen with SetMPin. A false flag goes to the shared error handler.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.SetMPin;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppConfig;
import app.ui.ProgressDialogHelper;

/**
 * Answer to a request whose progress dialog it closes. Kind 6: the LoginUsername answer; on
 * success the username is stored and the user goes on to set the MPIN.
 */
public final class RequestSuccessListener implements Response.Listener<String> {
    public final Context host;
    public final int kind;
    public final ProgressDialogHelper progress;

    public RequestSuccessListener(Context host, int kind, ProgressDialogHelper progress) {
        this.host = host;
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public void onResponse(String response) {
        progress.dismissProgress();
        LoginUsername activity = (LoginUsername) host;
        try {
            JSONObject json = new JSONObject(response);
            // getBoolean throws when "success" is missing or not a boolean. That lands in the
            // catch below, which shows the connection toast instead of any server message.
            if (json.getBoolean("success")) {
                // The name is read from nameInput when the answer arrives, so any edit made while
                // waiting is what gets stored.
                activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit()
                        .putString("username", activity.nameInput.getText().toString()).apply();
                Intent intent = new Intent(activity.getApplicationContext(), SetMPin.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // Finishing the login screen keeps it off the back stack behind SetMPin.
                activity.finish();
            } else {
                AppConfig.handleErrorResponse(activity, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
