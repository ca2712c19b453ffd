/*
 * Lists items as read-only rows: each bound row hides its number view and shows the item text
 * inside a disabled amount field, so nothing here collects input. Every bind appends a "0" to
 * amounts. Holders are marked non-recyclable, so each row keeps the holder it was bound with.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

public class BetAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();

    public BetAdapter(ArrayList<String> items) {
        // The caller's list is assigned, not copied, so later changes to that list are what
        // getItemCount and bind read.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = androidx.activity.DialogHelpers.inflate(parent, R.layout.betlayout, parent, false);
        return new BetViewHolder(v);
    }

    public class BetViewHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final EditText amount;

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
        viewHolder.number.setVisibility(View.GONE);
        // Focus, enabled and click are all turned off, so the field can only display the item.
        viewHolder.amount.setFocusable(false);
        viewHolder.amount.setEnabled(false);
        viewHolder.amount.setClickable(false);
        String number = items.get(position);

        viewHolder.amount.setText(number);

        viewHolder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
