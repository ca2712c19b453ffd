/*
 * Keeps an adapter's per-number bid map in step with one row's amount field as the user types,
 * then tells the adapter's listener which row changed. The map key is the row's number text, so
 * rows showing the same number share one entry.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class BetAmountWatcher implements TextWatcher {
    public final BetListAdapter adapter;
    public final BetListAdapter.BetViewHolder holder;

    public BetAmountWatcher(BetListAdapter betAdapter, BetListAdapter.BetViewHolder betViewHolder) {
        this.adapter = betAdapter;
        this.holder = betViewHolder;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isEmpty = s.toString().isEmpty();
        BetListAdapter.BetViewHolder betViewHolder = this.holder;
        BetListAdapter betAdapter = this.adapter;
        // Amounts above 10000 are capped at 10000; an empty field counts as 0.
        if (!isEmpty) {
            // Integer.parseInt accepts only int-range decimal text and throws otherwise. Typing
            // 12000 rewrites the field to 10000 and stores "10000"; typing 500 stores "500".
            if (Integer.parseInt(s.toString()) > 10000) {
                // If this watcher is attached to amountInput, this setText fires onTextChanged
                // again with "10000", which then takes the storing branch below.
                betViewHolder.amountInput.setText("10000");
                betAdapter.bidAmounts.put(betViewHolder.numberText.getText().toString(), "10000");
            } else {
                betAdapter.bidAmounts.put(betViewHolder.numberText.getText().toString(), s.toString());
            }
        } else {
            // Clearing the field stores "0" rather than removing the key.
            betAdapter.bidAmounts.put(betViewHolder.numberText.getText().toString(), "0");
        }
        // Runs after every edit, capped or not, with the holder's current adapter position.
        betAdapter.listener.onAmountChanged(this.holder.getAdapterPosition());
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }
}
