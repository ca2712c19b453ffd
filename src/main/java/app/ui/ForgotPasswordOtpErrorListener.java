/*
 * Volley error callback for the ForgotPassword OTP request: it logs the failure, dismisses the
 * screen's progress dialog and shows a connection toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.ForgotPassword;

public final class ForgotPasswordOtpErrorListener implements Response.ErrorListener {

    public final ForgotPassword forgotPassword;

    public ForgotPasswordOtpErrorListener(ForgotPassword forgotPassword) {
        this.forgotPassword = forgotPassword;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        forgotPassword.progressDialog.dismissProgress();
        // The same toast appears for every error, whether or not the server replied.
        Toast.makeText(forgotPassword.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
