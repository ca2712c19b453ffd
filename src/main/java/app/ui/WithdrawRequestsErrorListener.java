/*
 * Error handler for the payout history request on the WithdrawRequests screen. It prints the stack
 * trace, hides that screen's progress dialog, then shows a short toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.WithdrawRequests;

/**
 * A failed payout history request: hides the progress dialog and says so.
 */
public final class WithdrawRequestsErrorListener implements Response.ErrorListener {
    public final WithdrawRequests requests;

    public WithdrawRequestsErrorListener(WithdrawRequests requests) {
        this.requests = requests;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        requests.progress.dismissProgress();
        // Every failure gets this same connection message, server error answers included.
        Toast.makeText(requests, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
