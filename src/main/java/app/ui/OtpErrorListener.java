/*
 * Volley error callback for the OTP screen: every request failure, whatever its cause, logs the
 * stack trace, dismisses the screen's progress dialog and shows a short connection toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.OTPVerification;

public final class OtpErrorListener implements Response.ErrorListener {
    public final OTPVerification activity;

    public OtpErrorListener(OTPVerification verification) {
        this.activity = verification;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        OTPVerification activity = this.activity;
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
