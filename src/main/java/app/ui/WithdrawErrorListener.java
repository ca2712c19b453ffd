package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.withdraw;

public final class WithdrawErrorListener implements x3.p_2.a_2 {
    public final withdraw screen;

    public WithdrawErrorListener(withdraw withdrawScreen) {
        this.screen = withdrawScreen;
    }

    @Override
    public final void f(x3.t_2 error) {
        // Every error hides the loading dialog and shows the same short toast.
        error.printStackTrace();
        withdraw withdrawScreen = this.screen;
        withdrawScreen.progressDialog.dismissProgress();
        Toast.makeText(withdrawScreen, "Check your internet connection", 0).show();
    }
}
