/*
 * Volley error callback for the bank_history screen that treats every failure the same way. It
 * prints the stack trace, hides the screen's progress dialog and shows a short toast asking the
 * user to check the connection, with no retry.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.bank_history;

// Bank history — shown when the history request fails.
public final class BankHistoryErrorListener implements Response.ErrorListener {
    public final bank_history bankHistory;

    public BankHistoryErrorListener(bank_history bankHistory) {
        this.bankHistory = bankHistory;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        bankHistory.progressDialog.dismissProgress();
        Toast.makeText(bankHistory, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
