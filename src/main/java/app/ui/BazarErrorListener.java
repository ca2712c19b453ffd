package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.bazar;

/**
 * Handles a failed bazar request by closing the loading dialog and telling the user to check the
 * connection.
 */
public final class BazarErrorListener implements x3.p_2.a_2
{
    public final bazar bazar;

    public BazarErrorListener(bazar bazar) {
        this.bazar = bazar;
    }

@Override
    public final void f(x3.t_2 e) {
    e.printStackTrace();
    bazar.loadingDialog.dismissProgress();
    Toast.makeText(bazar, "Check your internet connection", 0).show();

}

}
