/*
 * Volley calls this when the profile update request fails. It prints the stack trace and shows a
 * toast asking the user to check the connection. progressDialog is used without a check, so it
 * must exist before the request is queued.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.profile;

public final class ProfileUpdateErrorListener implements Response.ErrorListener {
    public final profile activity;

    /**
     * Hides the progress dialog so the screen is not stuck.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.activity.progressDialog.dismissProgress();
        Toast.makeText(this.activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    public ProfileUpdateErrorListener(profile activity) {
        this.activity = activity;
    }
}
