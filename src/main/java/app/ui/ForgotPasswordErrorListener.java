package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.ForgotPassword;

import x3.p_2;
import x3.t_2;

/**
 * Hides the loading dialog and says "Check your internet connection" when the request fails.
 */
public final class ForgotPasswordErrorListener implements p_2.a_2 {

    public final ForgotPassword activity;

    public ForgotPasswordErrorListener(ForgotPassword activity) {
        this.activity = activity;
    }

    @Override
    public void f(t_2 error) {
        error.printStackTrace();
        // The loading dialog is hidden first, so the screen is usable again for a retry.
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
