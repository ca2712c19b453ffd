/*
 * Handles a failed signup request by logging the VolleyError's stack trace, closing the signup
 * screen's progress dialog and showing a short toast about the internet connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.signup;

public final class SignupErrorListener implements Response.ErrorListener {
    public final signup signupScreen;

    public SignupErrorListener(signup screen) {
        this.signupScreen = screen;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        signup screen = this.signupScreen;
        screen.progressDialog.dismissProgress();
        // The same message appears for every kind of VolleyError, including errors the server
        // returns.
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
