/*
 * Volley error callback for the crossing screen: it prints the failure's stack trace, hides that
 * screen's progress dialog and shows a short toast asking the user to check the connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.crossing;

public final class CrossingErrorListener implements Response.ErrorListener {
    public final crossing activity;

    public CrossingErrorListener(crossing crossing) {
        this.activity = crossing;
    }

    @Override public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        crossing crossing = this.activity;
        // The dialog is dismissed before the toast so the spinner does not stay up after a failed
        // request.
        crossing.progressDialog.dismissProgress();
        Toast.makeText(crossing, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
