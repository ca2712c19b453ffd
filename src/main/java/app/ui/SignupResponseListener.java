/*
 * Volley success callback for the signup screen. It closes the progress dialog and then parses the
 * body as JSON. When "success" is true, it saves the entered mobile, name and email plus the
 * returned api_token as the session, marks login as "true", opens SetMPin and finishes signup.
 * Otherwise AppConfig handles the error object and its "error" text is shown.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.sara777.androidmatkaa.SetMPin;
import com.sara777.androidmatkaa.signup;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignupResponseListener implements Response.Listener
{
    public final signup activity;

    public SignupResponseListener(signup activity) {
        this.activity = activity;
    }

@Override
    public final void onResponse(Object res) {
    String response = (String) res;
    activity.progressDialog.dismissProgress();
    try {
        JSONObject responseObject = new JSONObject(response);
        if (responseObject.getBoolean("success")) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
            editor.putString("mobile", activity.mobileInput.getText().toString()).apply();
            editor.putString("login", "true").apply();
            editor.putString("name", activity.nameInput.getText().toString()).apply();
            editor.putString("email", activity.emailInput.getText().toString()).apply();
            // getString throws JSONException if api_token is absent. The catch below then runs,
            // after the earlier fields were already applied.
            editor.putString("session", responseObject.getString("api_token")).apply();
            Intent intent = new Intent(activity.getApplicationContext(), SetMPin.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            AppConfig.handleErrorResponse(activity, responseObject);

            // A missing "error" key throws here and sends control to the catch block.
            String error = responseObject.getString("error");
            Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        }
    }
    catch (JSONException e) {
        e.printStackTrace();
        activity.progressDialog.dismissProgress();
        try {
            // If the body is not valid JSON, this parse fails too and a server error is shown.
            AppConfig.handleErrorResponse(activity, new JSONObject(response));
        } catch (JSONException e2) {
            AppConfig.showServerError(activity);
        }
    }
}

}
