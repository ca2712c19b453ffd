package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.ForgotPassword;

/**
 * Hides the loading dialog and says "Check your internet connection" when the request fails.
 */
public final class ForgotPasswordErrorListener implements Response.ErrorListener {

    public final ForgotPassword activity;

    public ForgotPasswordErrorListener(ForgotPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The loading dialog is hidden first, so the screen is usable again for a retry.
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
