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

    public LoginResponseListener(login login2) {
        this.activity = login2;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        // The response carries the session token, so only its arrival is logged
        Log.e("login_res", "login response received");
        login login2 = this.activity;
        login2.progressDialog.dismissProgress();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // On "success" true, the profile and session are stored and the user moves on to MPIN
            // setup, first to LoginUsername when no username is set. Otherwise the server's "error"
            // text is shown.
            if (jSONObject.getBoolean("success")) {
                login2.name = jSONObject.getString("name");
                login2.email = jSONObject.getString("email");
                if (jSONObject.has("username")) {
                    String username = jSONObject.getString("username");
                    // username is only set here, and only when the server sends "0". Any other
                    // value leaves it unchanged.
                    if (username.equals("0")) {
                        login2.username = "0";
                    }
                }
                SharedPreferences.Editor edit = login2.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                edit.putString("mobile", login2.mobileInput.getText().toString()).apply();
                edit.putString("login", "true").apply();
                edit.putString("name", login2.name).apply();
                edit.putString("email", login2.email).apply();
                // A missing api_token or is_admin throws after the earlier keys are already
                // applied. The screen then stays on login with those values saved.
                edit.putString("session", jSONObject.getString("api_token")).apply();
                edit.putInt("is_admin", jSONObject.getInt("is_admin")).apply();
                Context applicationContext = login2.getApplicationContext();
                Intent intent = new Intent(applicationContext, login2.username.equals("0") ? LoginUsername.class : SetMPin.class);
                intent.addFlags(335544320);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                login2.startActivity(intent);
                login2.finish();
                return;
            }
            JSONObject jSONObject2 = new JSONObject(str);
            AppConfig.handleErrorResponse(login2, jSONObject2);
            // Reads "error" from the first parse. If the key is missing, this throws into the
            // catch below.
            String string = jSONObject.getString("error");
            Toast.makeText(login2.getApplicationContext(), string, Toast.LENGTH_SHORT).show();
        } catch (JSONException parseError) {
            try {
                // The body is parsed again for error handling. If it still is not JSON, a server
                // error is shown.
                AppConfig.handleErrorResponse(login2, new JSONObject(str));
            } catch (JSONException secondError) {
                AppConfig.showServerError(login2);
            }
            parseError.printStackTrace();
            login2.progressDialog.dismissProgress();
        }
    }
}
