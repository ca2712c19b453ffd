/*
 * Handles a failed Volley request for the manual_deposit screen by printing the stack trace,
 * dismissing that screen's progress dialog and showing a short connectivity toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.manual_deposit;

public final class ManualDepositErrorListener implements Response.ErrorListener {
    public final manual_deposit activity;
    public ManualDepositErrorListener(manual_deposit activity) { this.activity=activity; }
    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
        manual_deposit screen = activity;
        screen.progressDialog.dismissProgress();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
