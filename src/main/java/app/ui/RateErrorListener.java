/*
 * Volley error callback for the rate screen. Any request failure prints the stack trace, closes
 * the loading dialog and shows a short toast asking the user to check the connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.rate;

// rate — show a toast when the rates request fails.
public final class RateErrorListener implements Response.ErrorListener {
    public final rate rate;

    public RateErrorListener(rate rate) {
        this.rate = rate;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        rate.loadingDialog.dismissProgress();
        Toast.makeText(rate, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
