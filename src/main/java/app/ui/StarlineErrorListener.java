/*
 * On any Volley error for the starline markets request, prints the stack trace, hides the screen's
 * progress dialog and shows a short toast asking the user to check the connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.starline_markets;

public final class StarlineErrorListener implements Response.ErrorListener {
    public final starline_markets activity;

    public StarlineErrorListener(starline_markets activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        starline_markets activity = this.activity;
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
