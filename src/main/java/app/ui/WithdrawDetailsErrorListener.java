/*
 * Volley error callback for WithdrawDetails. It prints the error, dismisses the screen's progress
 * dialog so the form is usable again, and shows a connectivity toast whatever the cause.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.WithdrawDetails;

public final class WithdrawDetailsErrorListener implements Response.ErrorListener
{
    public final WithdrawDetails details;

    public WithdrawDetailsErrorListener(WithdrawDetails details) {
        this.details = details;
    }

@Override
    public final void onErrorResponse(VolleyError e) {
    e.printStackTrace();
    details.progressDialog.dismissProgress();
    Toast.makeText(details, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

}
