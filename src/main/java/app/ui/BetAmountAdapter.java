/*
 * Shows one row per item, with the item as the label and an editable amount field whose text is
 * mirrored into amounts by an AmountTextWatcher. The adapter owns the amounts list and the
 * listener. The watcher writes amounts by bind position and reports the holder's adapter position
 * to updateListener. Each bind appends a "0" entry, which gives the watcher a slot to set.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

public class BetAmountAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items = new ArrayList<>();
    /**
     * Parallel to items by index; each entry is the string the watcher last stored, "0" for an
     * empty field.
     */
    public final ArrayList<String> amounts = new ArrayList<>();

    public final BetsActionListener updateListener;

    public BetAmountAdapter(ArrayList<String> items, BetsActionListener updateListener) {
        this.items = items;
        this.updateListener = updateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = androidx.activity.DialogHelpers.inflate(parent, R.layout.betlayout, parent, false);
        return new BetViewHolder(v);
    }

    public class BetViewHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final EditText amount;
        /**
         * Null until the first bind; kept so the next bind can detach it before attaching a new
         * one.
         */
        public AmountTextWatcher watcher;

        public BetViewHolder(View v) {
            super(v);
            this.number = (TextView) v.findViewById(R.id.number);
            this.amount = (EditText) v.findViewById(R.id.amount);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BetViewHolder viewHolder = (BetViewHolder) holder;
        amounts.add("0");
        viewHolder.number.setText(items.get(position));

        // The watcher keeps this position and holder, and the listener is told on every text
        // change. It replaces the watcher of the holder's previous bind.
        AmountTextWatcher watcher = new AmountTextWatcher(this, position, viewHolder);
        EditText amountInput = viewHolder.amount;
        amountInput.removeTextChangedListener(viewHolder.watcher);
        viewHolder.watcher = watcher;
        amountInput.addTextChangedListener(watcher);

        // With recycling off, a holder stays with its row, so the position captured by its watcher
        // stays that row's.
        viewHolder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
