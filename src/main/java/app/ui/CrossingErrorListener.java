package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.crossing;

/**
 * On a failed crossing request, the progress dialog is hidden and a short connectivity toast is
 * shown.
 */
public final class CrossingErrorListener implements x3.p_2.a_2 {
    public final crossing activity;

    public CrossingErrorListener(crossing crossing) {
        this.activity = crossing;
    }

    @Override public final void f(x3.t_2 volleyError) {
        volleyError.printStackTrace();
        crossing crossing = this.activity;
        crossing.progressDialog.dismissProgress();
        Toast.makeText(crossing, "Check your internet connection", 0).show();
    }
}
