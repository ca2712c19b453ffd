/*
 * Shows a list of bet numbers with an editable amount field on each row, reading and seeding the
 * amounts from a map keyed by number. items supplies the rows and bidAmounts supplies the starting
 * text. Each bind attaches a fresh BetAmountWatcher tied to this adapter and the row's holder. The
 * map is the caller's own object, so entries added during binding are visible to the caller.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class BetListAdapter extends RecyclerView.Adapter {
    public final BetsActionListener listener;
    /**
     * Row count and order come from this list, which the constructor replaces with its argument.
     */
    public ArrayList<String> items = new ArrayList();
    public final ArrayList<String> bids = new ArrayList();
    /**
     * Amounts are strings keyed by number. The value "0" means no amount and shows as an empty
     * field.
     */
    public HashMap<String, String> bidAmounts = new HashMap();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<String> bidList = this.items;
        BetViewHolder viewHolder = (BetViewHolder)holder;
        viewHolder.numberText.setText(bidList.get(position));
        Object number = bidList.get(position);
        HashMap<String, String> amountMap = this.bidAmounts;
        boolean contains = amountMap.containsKey(number);
        ArrayList<String> bids = this.bids;
        TextView amountInput = viewHolder.amountInput;
        // The holder's previous watcher goes first, so setting the text below fires none, and a
        // number with no amount shows a blank field.
        amountInput.removeTextChangedListener(viewHolder.watcher);
        amountInput.setText("");
        // A known number has its stored amount appended to bids. An unknown number gets "0" both
        // in bids and as a new map entry, so binding "27" with an empty map leaves {"27"="0"}.
        if(contains) {
            bids.add(amountMap.get(bidList.get(position)));
            if(!amountMap.get(bidList.get(position)).equals("0")) {
                amountInput.setText(amountMap.get(bidList.get(position)));
            }
        } else {
            bids.add("0");
            amountMap.put(bidList.get(position), "0");
        }

        // Each bind's watcher replaces the one removed above.
        viewHolder.watcher = new BetAmountWatcher(this, viewHolder);
        amountInput.addTextChangedListener(viewHolder.watcher);
        // The holder is marked non-recyclable, so it keeps its own field and watcher and is not
        // reused for another position.
        viewHolder.setIsRecyclable(false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.activity.DialogHelpers.inflate(parent, R.layout.betlayout, parent, false);
        return new BetViewHolder(itemView);
    }

    public BetListAdapter(ArrayList items, HashMap bidAmounts, BetsActionListener listener) {
        this.items = items;
        this.bidAmounts = bidAmounts;
        this.listener = listener;
    }

    public final class BetViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;
        public final EditText amountInput;
        public BetAmountWatcher watcher;

        public BetViewHolder(View itemView) {
            super(itemView);
            this.numberText = (TextView)itemView.findViewById(R.id.number);
            this.amountInput = (EditText)itemView.findViewById(R.id.amount);
        }
    }
}
