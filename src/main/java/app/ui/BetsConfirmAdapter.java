/*
 * Shows a read-only list of bets in a RecyclerView, one row per index across three parallel string
 * lists. The constructor keeps the caller's lists as given, getItemCount takes the row count from
 * dates, and onBindViewHolder copies the date, remark and amount at that index into the views the
 * holder found when it was created.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

public final class BetsConfirmAdapter extends RecyclerView.Adapter {
    public final ArrayList<String> dates;
    public final ArrayList<String> amounts;
    public final ArrayList<String> remarks;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BetConfirmHolder holder = (BetConfirmHolder) viewHolder;
        holder.dateView.setText(this.dates.get(position));
        holder.remarkView.setText(this.remarks.get(position));
        holder.amountView.setText(this.amounts.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BetConfirmHolder(androidx.activity.DialogHelpers.inflate(parent, R.layout.single_bets_confirm, parent, false));
    }

    public BetsConfirmAdapter(ArrayList<String> dates, ArrayList<String> amounts, ArrayList<String> remarks) {
        this.dates = dates;
        this.amounts = amounts;
        this.remarks = remarks;
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding only has to set text.
     */
    public final class BetConfirmHolder extends RecyclerView.ViewHolder {
        public final TextView remarkView;
        public final TextView amountView;
        public final TextView dateView;

        public BetConfirmHolder(View itemView) {
            super(itemView);
            this.dateView = itemView.findViewById(R.id.date);
            this.amountView = itemView.findViewById(R.id.amount);
            this.remarkView = itemView.findViewById(R.id.remark);
        }
    }
}
