/*
 * Volley POST request sent from LoginUsername with a two-field form body. It holds the mobile
 * number saved in the "cuevasoft" preferences and the content of the screen's name input, added
 * under the key name by DialogHelpers.putText. Both are read when Volley calls getParams rather
 * than when the request is built.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.LoginUsername;

import java.util.HashMap;
import java.util.Map;

import app.callbacks2.RequestErrorListener;
import app.callbacks2.RequestSuccessListener;

// LoginUsername — request carrying the stored mobile and the entered name.
public final class LoginUsernameRequest extends StringRequest {
    public final LoginUsername loginActivity;

    public LoginUsernameRequest(LoginUsername loginActivity,
                         String url,
                         RequestSuccessListener listener,
                         RequestErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.loginActivity = loginActivity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Unlike the other requests here, a missing mobile defaults to an empty string rather than
        // null.
        params.put("mobile", loginActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", ""));
        androidx.activity.DialogHelpers.putText(loginActivity.nameInput, params, "name");
        return params;
    }
}
