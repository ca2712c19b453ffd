/*
 * Volley error callback for the bazar screen. It prints the failure, closes the screen's loading
 * dialog so it does not stay open, and shows a connectivity toast whatever the cause.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.bazar;

public final class BazarErrorListener implements Response.ErrorListener
{
    public final bazar bazar;

    public BazarErrorListener(bazar bazar) {
        this.bazar = bazar;
    }

@Override
    public final void onErrorResponse(VolleyError e) {
    e.printStackTrace();
    bazar.loadingDialog.dismissProgress();
    Toast.makeText(bazar, "Check your internet connection", Toast.LENGTH_SHORT).show();

}

}
