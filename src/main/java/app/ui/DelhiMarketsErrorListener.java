package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.DelhiJodiMarkets;

public final class DelhiMarketsErrorListener implements x3.p_2.a_2 {
    public final DelhiJodiMarkets activity;

    /**
     * Hides the progress dialog so it does not stay up after a network failure. The toast duration
     * 0 is LENGTH_SHORT.
     */
    @Override
    public final void f(x3.t_2 error) {
        error.printStackTrace();
        this.activity.progressDialog.dismissProgress();
        Toast.makeText(this.activity, "Check your internet connection", 0).show();
    }

    public DelhiMarketsErrorListener(DelhiJodiMarkets delhiJodiMarkets) {
        this.activity = delhiJodiMarkets;
    }
}
