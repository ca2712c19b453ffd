/*
 * Volley's failure callback for the transactions screen. It prints the error's stack trace and
 * shows a short toast asking the user to check the internet connection. The activity's
 * progressDialog is used with no null check.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.transactions;

public final class TransactionsErrorListener implements Response.ErrorListener {
    public final transactions activity;

    /**
     * Hides the progress dialog on network failure so the screen is not stuck.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.activity.progressDialog.dismissProgress();
        Toast.makeText(this.activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    public TransactionsErrorListener(transactions activity) {
        this.activity = activity;
    }
}
