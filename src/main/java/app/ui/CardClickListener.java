/*
 * Any tap on a bank-history card calls BankHistoryAdapter.showPendingDialog with the adapter, so
 * the row's position has no effect on what opens.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Click listener for a card in BankHistoryAdapter.
 */
public final class CardClickListener implements View.OnClickListener {

    public final BankHistoryAdapter adapter;
    public final BankHistoryAdapter.BankHistoryViewHolder holder;

    public CardClickListener(BankHistoryAdapter adapter, BankHistoryAdapter.BankHistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CardView card = holder.mainCard;
        BankHistoryAdapter.showPendingDialog(adapter);
    }
}
