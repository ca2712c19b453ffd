package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.WithdrawDetails;

/**
 * Handles a failed withdraw details request. It always closes the loading dialog so the screen
 * stays usable.
 */
public final class WithdrawDetailsErrorListener implements x3.p_2.a_2
{
    public final WithdrawDetails details;

    public WithdrawDetailsErrorListener(WithdrawDetails infoDialog) {
        this.details = infoDialog;
    }

@Override
    public final void f(x3.t_2 e) {
    e.printStackTrace();
    details.progressDialog.dismissProgress();
    Toast.makeText(details, "Check your internet connection", 0).show();
    }

}
