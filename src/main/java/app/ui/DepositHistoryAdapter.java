/*
 * Binds deposit history rows to a RecyclerView from parallel string lists, one index per request.
 * Each row shows date, amount, note, fund id and status, colours the status and picks a status
 * icon with Glide, and shows a receipt link with an ItemClickListener only when a receipt path is
 * present.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ItemClickListener;

import com.lion47.R;
import com.sara777.androidmatkaa.DepositHistory;

import java.util.ArrayList;

/**
 * All six lists are indexed by the same position; the constructor replaces the empty defaults with
 * the caller's lists.
 */
public final class DepositHistoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> fundIds = new ArrayList<>();
    public ArrayList<String> notes = new ArrayList<>();
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> statuses = new ArrayList<>();
    public ArrayList<String> receipt = new ArrayList<>();

    /**
     * Looks up the row's views once so binding only sets text, colours and images.
     */
    public static final class DepositViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountView;
        public final TextView dateView;
        public final TextView fundIdView;
        public final TextView statusView;
        public final TextView noteView;
        public final ImageView statusImageView;
        public final TextView receiptView;


        public DepositViewHolder(View itemView) {
            super(itemView);

            dateView = (TextView) itemView.findViewById(R.id.date);
            amountView = (TextView) itemView.findViewById(R.id.amount);
            statusView = (TextView) itemView.findViewById(R.id.status);
            noteView = (TextView) itemView.findViewById(R.id.note);
            itemView.findViewById(R.id.pending);
            statusImageView = (ImageView) itemView.findViewById(R.id.status_image);
            fundIdView = (TextView) itemView.findViewById(R.id.fund_id);
            receiptView = (TextView) itemView.findViewById(R.id.receipt);
        }
    }

    /**
     * The transactionId list becomes fundIds; each list must be at least as long as amounts, or
     * binding throws IndexOutOfBoundsException.
     */
    public DepositHistoryAdapter(DepositHistory depositHistory, ArrayList<String> amounts, ArrayList<String> transactionId, ArrayList<String> notes, ArrayList<String> dates, ArrayList<String> statuses, ArrayList<String> receipt) {
        this.context = depositHistory;
        this.amounts = amounts;
        this.fundIds = transactionId;
        this.notes = notes;
        this.dates = dates;
        this.statuses = statuses;
        this.receipt = receipt;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.activity.DialogHelpers.inflate(parent, R.layout.deposit_requests, parent, false);
        return new DepositViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DepositViewHolder depositViewHolder = (DepositViewHolder) holder;
        depositViewHolder.dateView.setText(this.dates.get(position));
        depositViewHolder.amountView.setText(this.amounts.get(position));
        depositViewHolder.noteView.setText(this.notes.get(position));
        depositViewHolder.fundIdView.setText(this.fundIds.get(position));
        depositViewHolder.statusView.setText(this.statuses.get(position));

        // The receipt link is hidden when the value is exactly "" or "uploads/"; any other value
        // shows it.
        if(!this.receipt.get(position).equals("") && !this.receipt.get(position).equals("uploads/")) {
            depositViewHolder.receiptView.setVisibility(View.VISIBLE);
            // The listener carries the row position and action 1 so the click can find this row's
            // receipt.
            depositViewHolder.receiptView.setOnClickListener(new ItemClickListener(this, position, 1));
        } else {
            // Visibility is set in both branches because holders are recycled and may still show a
            // previous row's link.
            depositViewHolder.receiptView.setVisibility(View.GONE);
        }

        // Matching is exact and case-sensitive: "Pending" gives yellow, "Completed" green, and
        // anything else, such as "pending" or "Rejected", falls to red with the close icon.
        if (this.statuses.get(position).equals("Pending")) {
            depositViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.md_yellow_700));
            com.bumptech.glide.Glide.with(this.context).load(R.drawable.pending).into(depositViewHolder.statusImageView);
        } else if (this.statuses.get(position).equals("Completed")) {
            depositViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.md_green_700));
            com.bumptech.glide.Glide.with(this.context).load(R.drawable.success_green).into(depositViewHolder.statusImageView);
        } else {
            depositViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.md_red_700));
            com.bumptech.glide.Glide.with(this.context).load(R.drawable.close_icon).into(depositViewHolder.statusImageView);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows amounts alone; the other lists are read at the same positions.
        return this.amounts.size();
    }
}
