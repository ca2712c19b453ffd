/*
 * Reacts to a failed request from the DelhiJodiMarkets screen by printing the stack trace and
 * showing a short toast that asks the user to check the connection. The activity's progressDialog
 * is used without a null check, so it must be set before the request is sent.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.DelhiJodiMarkets;

public final class DelhiMarketsErrorListener implements Response.ErrorListener {
    public final DelhiJodiMarkets activity;

    /**
     * Hides the progress dialog so it does not stay up after a network failure.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.activity.progressDialog.dismissProgress();
        Toast.makeText(this.activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    public DelhiMarketsErrorListener(DelhiJodiMarkets delhiJodiMarkets) {
        this.activity = delhiJodiMarkets;
    }
}
