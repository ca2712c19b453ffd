/*
 * Lists withdrawal requests, one row per index across seven parallel string lists: amount, account
 * number, date, status, bank name, holder name and IFSC code. The row count comes from amounts,
 * and binding reads the same index from every list, so all seven must be at least as long as
 * amounts. The status text decides the text color and the icon that Glide loads into the row:
 * pending is yellow, successful is green and every other status is red.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.WithdrawRequests;

import java.util.ArrayList;

public final class WithdrawRequestsAdapter extends RecyclerView.Adapter {
    /**
     * The lists are public and held by reference, so the caller can change them and then notify
     * the adapter.
     */
    public ArrayList<String> amounts;
    public ArrayList<String> accountNumbers;
    public ArrayList<String> dates;
    public ArrayList<String> statuses;
    public ArrayList<String> bankNames;
    public ArrayList<String> holderNames;
    public ArrayList<String> ifscCodes;
    public final Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WithdrawHolder holder = (WithdrawHolder) viewHolder;
        holder.dateView.setText(this.dates.get(position));
        holder.amountView.setText(this.amounts.get(position));
        holder.accountNumberView.setText(this.accountNumbers.get(position));
        TextView statusView = holder.statusView;
        statusView.setText(this.statuses.get(position));
        holder.holderNameView.setText(this.holderNames.get(position));
        holder.bankNameView.setText(this.bankNames.get(position));
        holder.ifscView.setText(this.ifscCodes.get(position));
        // The title ends up as "Withdraw Details", because the second text replaces the first.
        holder.accountTitleView.setText("Account Number");
        holder.accountTitleView.setText("Withdraw Details");
        ArrayList<String> statuses = this.statuses;
        // The match ignores case, so "PENDING" and "pending" both count; a status such as
        // "Rejected" or "Failed" falls through to the red branch.
        boolean isPending = statuses.get(position).equalsIgnoreCase("Pending");
        Context context = this.context;
        com.bumptech.glide.RequestManager requests;
        int imageRes;
        if (isPending) {
            statusView.setTextColor(context.getResources().getColor(R.color.md_yellow_700));
            // Glide is bound to the adapter's context, so its loads follow that activity's
            // lifecycle.
            requests = com.bumptech.glide.Glide.with(context);
            imageRes = R.drawable.pending;
        } else if (statuses.get(position).equalsIgnoreCase("Successful")) {
            statusView.setTextColor(context.getResources().getColor(R.color.md_green_700));
            requests = com.bumptech.glide.Glide.with(context);
            imageRes = R.drawable.success_green;
        } else {
            statusView.setTextColor(context.getResources().getColor(R.color.md_red_700));
            requests = com.bumptech.glide.Glide.with(context);
            imageRes = R.drawable.close_icon;
        }
        // The icon is loaded on every bind, so a reused row shows the icon for its new status
        // instead of the old one.
        requests.load(imageRes).into(holder.statusImage);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WithdrawHolder(androidx.activity.DialogHelpers.inflate(parent, R.layout.withdraw_requests, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.amounts.size();
    }

    /**
     * The activity is kept as the context for colors and for Glide.
     */
    public WithdrawRequestsAdapter(WithdrawRequests activity, ArrayList<String> amounts, ArrayList<String> accountNumbers, ArrayList<String> dates, ArrayList<String> statuses, ArrayList<String> bankNames, ArrayList<String> holderNames, ArrayList<String> ifscCodes) {
        this.amounts = new ArrayList<>();
        this.accountNumbers = new ArrayList<>();
        this.dates = new ArrayList<>();
        this.statuses = new ArrayList<>();
        this.bankNames = new ArrayList<>();
        this.holderNames = new ArrayList<>();
        this.ifscCodes = new ArrayList<>();
        this.context = activity;
        this.amounts = amounts;
        this.accountNumbers = accountNumbers;
        this.dates = dates;
        this.statuses = statuses;
        this.bankNames = bankNames;
        this.holderNames = holderNames;
        this.ifscCodes = ifscCodes;
    }

    /**
     * Static holder with no link to the adapter; it looks up each row view once when the row is
     * inflated, so binding only sets content.
     */
    public static final class WithdrawHolder extends RecyclerView.ViewHolder {
        public final TextView accountNumberView;
        public final TextView holderNameView;
        public final TextView dateView;
        public final TextView statusView;
        public final ImageView statusImage;
        public final TextView bankNameView;
        public final TextView ifscView;
        public final TextView accountTitleView;
        public final TextView amountView;

        public WithdrawHolder(View itemView) {
            super(itemView);
            this.dateView = itemView.findViewById(R.id.date);
            this.amountView = itemView.findViewById(R.id.amount);
            this.statusView = itemView.findViewById(R.id.status);
            TextView textView = itemView.findViewById(R.id.payment_method);
            this.accountNumberView = itemView.findViewById(R.id.ac_no);
            this.holderNameView = itemView.findViewById(R.id.holder_name);
            this.bankNameView = itemView.findViewById(R.id.bank_name);
            this.ifscView = itemView.findViewById(R.id.ifsc);
            itemView.findViewById(R.id.pending);
            this.statusImage = itemView.findViewById(R.id.status_image);
            itemView.findViewById(R.id.bank_view);
            LinearLayout linearLayout = itemView.findViewById(R.id.bank_block);
            LinearLayout linearLayout2 = itemView.findViewById(R.id.holder_block);
            this.accountTitleView = itemView.findViewById(R.id.ac_title);
            TextView textView2 = itemView.findViewById(R.id.receipt);
            LinearLayout linearLayout3 = itemView.findViewById(R.id.remark_view);
            TextView textView3 = itemView.findViewById(R.id.remark);
        }
    }
}
