/*
 * Volley error callback for DepositHistory that prints the stack trace, closes the loading dialog
 * and shows a connection toast, whatever the failure was.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.DepositHistory;

// DepositHistory — show a toast when the history request fails.
public final class DepositHistoryErrorListener implements Response.ErrorListener {
    public final DepositHistory history;

    public DepositHistoryErrorListener(DepositHistory history) {
        this.history = history;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        // Local alias of the held activity, used both to reach its dialog and as the Toast
        // context.
        DepositHistory depositHistory = history;
        depositHistory.loadingDialog.dismissProgress();
        Toast.makeText(depositHistory, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
