/*
 * Volley error callback for manual_request: it prints the stack trace, dismisses the screen's
 * progress dialog and shows a short connectivity toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.manual_request;

public final class ManualRequestErrorListener implements Response.ErrorListener {
    public final manual_request manualRequest;

    public ManualRequestErrorListener(manual_request manualRequest) {
        this.manualRequest = manualRequest;
    }

    @Override public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        manual_request manualRequest = this.manualRequest;
        manualRequest.progressDialog.dismissProgress();
        // Every error, including server replies, gets this same message.
        Toast.makeText(manualRequest, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
