/*
 * A tap on a bank history card calls BankHistoryAdapter's static showPendingDialog with the
 * adapter given at construction. Only that adapter is passed to the call, not the view holder or
 * the card.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

// ---- Card click listener: hands the click to the adapter's dialog helper ----
public final class RejectedCardClickListener implements View.OnClickListener {
    public final BankHistoryAdapter adapter;
    public final BankHistoryAdapter.BankHistoryViewHolder holder;

    public RejectedCardClickListener(BankHistoryAdapter adapter, BankHistoryAdapter.BankHistoryViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        CardView card = holder.mainCard;
        BankHistoryAdapter.showPendingDialog(this.adapter);
    }
}
