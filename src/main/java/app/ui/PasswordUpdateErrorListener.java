/*
 * Handles a failed password-update request on the profile screen by logging the stack trace,
 * hiding the progress dialog and showing a connectivity toast. It does this for every kind of
 * VolleyError, server errors included.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.profile;

public final class PasswordUpdateErrorListener implements Response.ErrorListener {
    public final profile activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        profile activity = this.activity;
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity,"Check your internet connection",Toast.LENGTH_SHORT).show();
    }

    public PasswordUpdateErrorListener(profile activity) {
        this.activity = activity;
    }
}
