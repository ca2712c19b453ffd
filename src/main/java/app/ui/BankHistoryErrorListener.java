package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.bank_history;

// Bank history — shown when the history request fails.
public final class BankHistoryErrorListener implements x3.p_2.a_2 {
    public final bank_history bankHistory;

    public BankHistoryErrorListener(bank_history bankHistory) {
        this.bankHistory = bankHistory;
    }

    /**
     * Hides the loading dialog before the toast so a failed request does not leave it showing.
     */
    @Override
    public final void f(x3.t_2 volleyError) {
        volleyError.printStackTrace();
        bankHistory.progressDialog.dismissProgress();
        Toast.makeText(bankHistory, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
