package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.earn;

/**
 * The earn request failed: the loading dialog closes and a toast tells the user.
 */
public final class EarnErrorListener implements Response.ErrorListener {
    public final earn activity;

    public EarnErrorListener(earn activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Closed on every failure, so the earn screen is not left blocked.
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
