/*
 * Handles a failed Volley request for the WithdrawDetails screen by printing the stack trace,
 * dismissing that screen's progress dialog and showing a short connectivity toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.WithdrawDetails;

public final class WithdrawDetailsLoadErrorListener implements Response.ErrorListener {
    public final WithdrawDetails activity;
    public WithdrawDetailsLoadErrorListener(WithdrawDetails activity) { this.activity = activity; }
    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
        WithdrawDetails screen=activity; screen.progressDialog.dismissProgress();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
