/*
 * Lists past bets in a RecyclerView from three parallel string lists, with a delete button on each
 * row. The row count comes from dates. Binding fills in the date, remark and amount and gives the
 * delete button a DialogConfirmListener built with this adapter, mode 0 and the row's holder. The
 * lists are public and held by reference, so the caller's later changes show up here after a
 * notify call.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

public final class BetsHistoryAdapter extends RecyclerView.Adapter {
    public ArrayList<String> dates;
    public ArrayList<String> amounts;
    public ArrayList<String> remarks;
    /**
     * Receives the row actions; it is set once in the constructor and is final, unlike the lists.
     */
    public final BetsActionListener actionListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BetHolder holder = (BetHolder) viewHolder;
        holder.dateView.setText(this.dates.get(position));
        holder.remarkView.setText(this.remarks.get(position));
        holder.amountView.setText(this.amounts.get(position));
        // The listener is set again on every bind, replacing any listener left from an earlier
        // bind of the same holder.
        holder.deleteButton.setOnClickListener(new DialogConfirmListener(this, 0, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.activity.DialogHelpers.inflate(parent, R.layout.single_bets, parent, false);
        return new BetHolder(itemView);
    }

    /**
     * The lists are stored as given, not copied; dates decides the row count, so amounts and
     * remarks must be at least as long.
     */
    public BetsHistoryAdapter(ArrayList<String> dates, ArrayList<String> amounts, ArrayList<String> remarks, BetsActionListener actionListener) {
        this.dates = new ArrayList<>();
        this.amounts = new ArrayList<>();
        this.remarks = new ArrayList<>();
        this.dates = dates;
        this.amounts = amounts;
        this.remarks = remarks;
        this.actionListener = actionListener;
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }

    public final class BetHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final TextView dateView;
        public final TextView amountView;
        public final TextView remarkView;

        public BetHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);
            amountView = itemView.findViewById(R.id.amount);
            remarkView = itemView.findViewById(R.id.remark);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
