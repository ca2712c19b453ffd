/*
 * On any Volley failure for the withdraw screen, prints the error, closes the screen's progress
 * dialog and shows a short toast asking the user to check the connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.withdraw;

public final class WithdrawErrorListener implements Response.ErrorListener {
    public final withdraw screen;

    public WithdrawErrorListener(withdraw withdrawScreen) {
        this.screen = withdrawScreen;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        withdraw withdrawScreen = this.screen;
        withdrawScreen.progressDialog.dismissProgress();
        // The same message is shown whatever the error type, server errors included.
        Toast.makeText(withdrawScreen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
