/*
 * A Volley error callback for the TransferCoin screen: it logs the error, dismisses the screen's
 * progress dialog and shows a connection toast, with no retry.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.TransferCoin;

public final class TransferCoinErrorListener implements Response.ErrorListener {
    public final TransferCoin activity;

    public TransferCoinErrorListener(TransferCoin transferCoin) {
        this.activity = transferCoin;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        TransferCoin transferCoin = this.activity;
        // The progress dialog is dismissed first so the screen is not left blocked behind it after
        // a failed request.
        transferCoin.progressDialog.dismissProgress();
        Toast.makeText(transferCoin, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
