package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.SetMPin;
import com.sara777.androidmatkaa.login;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the login reply, a JSON string, for the login screen.
 */
public final class LoginResponseListener implements Response.Listener {
    public final login activity;

    public LoginResponseListener(login activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        // The response carries the session token, so only its arrival is logged
        Log.e("login_res", "login response received");
        login loginScreen = this.activity;
        loginScreen.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(body);
            // On "success" true, the profile and session are stored and the user moves on to MPIN
            // setup, first to LoginUsername when no username is set. Otherwise the server's "error"
            // text is shown.
            if (json.getBoolean("success")) {
                loginScreen.name = json.getString("name");
                loginScreen.email = json.getString("email");
                if (json.has("username")) {
                    String username = json.getString("username");
                    // username is only set here, and only when the server sends "0". Any other
                    // value leaves it unchanged.
                    if (username.equals("0")) {
                        loginScreen.username = "0";
                    }
                }
                SharedPreferences.Editor editor = loginScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                editor.putString("mobile", loginScreen.mobileInput.getText().toString()).apply();
                editor.putString("login", "true").apply();
                editor.putString("name", loginScreen.name).apply();
                editor.putString("email", loginScreen.email).apply();
                // A missing api_token or is_admin throws after the earlier keys are already
                // applied. The screen then stays on login with those values saved.
                editor.putString("session", json.getString("api_token")).apply();
                editor.putInt("is_admin", json.getInt("is_admin")).apply();
                Context applicationContext = loginScreen.getApplicationContext();
                Intent intent = new Intent(applicationContext, loginScreen.username.equals("0") ? LoginUsername.class : SetMPin.class);
                intent.addFlags(335544320);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginScreen.startActivity(intent);
                loginScreen.finish();
                return;
            }
            JSONObject errorJson = new JSONObject(body);
            AppConfig.handleErrorResponse(loginScreen, errorJson);
            // Reads "error" from the first parse. If the key is missing, this throws into the
            // catch below.
            String error = json.getString("error");
            Toast.makeText(loginScreen.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        } catch (JSONException parseError) {
            try {
                // The body is parsed again for error handling. If it still is not JSON, a server
                // error is shown.
                AppConfig.handleErrorResponse(loginScreen, new JSONObject(body));
            } catch (JSONException secondError) {
                AppConfig.showServerError(loginScreen);
            }
            parseError.printStackTrace();
            loginScreen.progressDialog.dismissProgress();
        }
    }
}
