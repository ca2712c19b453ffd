/*
 * Handles a failed starline timings request by logging the stack trace, hiding the
 * starline_timings progress dialog and showing a connectivity toast. It does not retry and does
 * not tell network errors apart from server errors.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.starline_timings;

public final class StarlineTimingsErrorListener implements Response.ErrorListener {
    public final starline_timings activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        starline_timings activity = this.activity;
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    public StarlineTimingsErrorListener(starline_timings activity) {
        this.activity = activity;
    }
}
