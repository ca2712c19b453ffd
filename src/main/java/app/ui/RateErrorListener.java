package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.rate;

// rate — show a toast when the rates request fails.
public final class RateErrorListener implements x3.p_2.a_2 {
    public final rate rate;

    public RateErrorListener(rate rate) {
        this.rate = rate;
    }

    /**
     * Hides the loading dialog first so the screen is usable again after a failed request.
     */
    @Override
    public final void f(x3.t_2 volleyError) {
        volleyError.printStackTrace();
        rate.loadingDialog.dismissProgress();
        Toast.makeText(rate, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
