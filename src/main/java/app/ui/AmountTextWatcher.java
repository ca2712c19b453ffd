/*
 * Keeps a bet adapter's amount list in step with one row's amount field. Each text change stores
 * the typed value, or "0" when the field is empty, at the row's bind position. Values above 10000
 * are capped by rewriting the field. The adapter's listener is then told which row changed.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class AmountTextWatcher
    implements TextWatcher {
    private final BetAmountAdapter adapter;
    private final int position;
    private final BetAmountAdapter.BetViewHolder holder;

    public AmountTextWatcher(BetAmountAdapter adapter, int position, BetAmountAdapter.BetViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        String amount;
        if (text.toString().isEmpty()) {
            amount = "0";
        } else if (Integer.parseInt(text.toString()) <= 10000) {
            amount = text.toString();
        } else {
            // Amounts are capped at 10000
            holder.amount.setText("10000");
            amount = "10000";
        }

        // The list slot comes from the position captured at bind, while the listener gets the
        // holder's current adapter position. amounts must already hold an entry at this position,
        // which the adapter's bind appends.
        adapter.amounts.set(position, amount);
        adapter.updateListener.onAmountChanged(holder.getAdapterPosition());
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
