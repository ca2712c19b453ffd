package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.WithdrawRequests;

/**
 * A failed payout history request: hides the progress dialog and says so.
 */
public final class WithdrawErrorListener2 implements x3.p_2.a_2 {
    public final WithdrawRequests requests;

    public WithdrawErrorListener2(WithdrawRequests requests) {
        this.requests = requests;
    }

    @Override
    public final void f(x3.t_2 error) {
        error.printStackTrace();
        requests.progress.dismissProgress();
        Toast.makeText(requests, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
