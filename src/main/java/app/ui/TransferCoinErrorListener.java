package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.TransferCoin;

public final class TransferCoinErrorListener implements x3.p_2.a_2 {
    public final TransferCoin activity;

    public TransferCoinErrorListener(TransferCoin transferCoin) {
        this.activity = transferCoin;
    }

    @Override
    public final void f(x3.t_2 volleyError) {
        volleyError.printStackTrace();
        TransferCoin transferCoin = this.activity;
        transferCoin.progressDialog.dismissProgress();
        Toast.makeText(transferCoin, "Check your internet connection", 0).show();
    }
}
