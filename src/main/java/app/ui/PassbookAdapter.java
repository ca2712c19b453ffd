/*
 * Fills passbook rows in a RecyclerView from parallel lists indexed by position: dates, amounts,
 * credit or debit types, remarks, before and after deduction values, and one PassbookEntry per
 * row. Binding sets the summary texts and colours the amount by type. For entries marked
 * expandable it also fills a detail panel and attaches click listeners to the expand icon and the
 * row header. Holders are recycled, so binding resets the icon's visibility and the header's
 * listener for both kinds of row.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.passbook;

import java.util.ArrayList;

public final class PassbookAdapter extends RecyclerView.Adapter {
    public ArrayList<String> amounts;
    public ArrayList<String> dates;
    public ArrayList<PassbookEntry> details;
    public final Context context;
    public ArrayList<String> remarks;
    /**
     * These start empty but are replaced by the constructor's arguments.
     */
    public ArrayList<String> beforeDeductions = new ArrayList<>();
    public ArrayList<String> afterDeductions = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();

    /**
     * Finds every row view once, when the holder is created, so binding only sets text, colour,
     * visibility and listeners.
     */
    public final class PassbookViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountView;
        public final TextView beforeDeductionView;
        public final TextView exBid;
        public final TextView exDate;
        public final TextView exGame;
        public final TextView exMarket;
        public final TextView exNumber;
        public final TextView exPlayed;
        public final TextView exStatus;
        public final LinearLayout expandView;
        public final ImageView expandIcon;
        public final TextView exType;
        public final TextView exWin;
        public final TextView afterDeductionView;
        public final TextView dateView;
        public final TextView remarkView;
        public final RelativeLayout topView;

        public PassbookViewHolder(View view) {
            super(view);
            this.dateView = view.findViewById(R.id.date);
            this.amountView = view.findViewById(R.id.amount);
            this.remarkView = view.findViewById(R.id.remark);
            this.beforeDeductionView = view.findViewById(R.id.before_deduction);
            this.afterDeductionView = view.findViewById(R.id.after_deduction);
            this.expandIcon = view.findViewById(R.id.exp_icon);
            this.topView = view.findViewById(R.id.topView);
            this.expandView = view.findViewById(R.id.ex_view);
            this.exType = view.findViewById(R.id.ex_type);
            this.exGame = view.findViewById(R.id.ex_game);
            this.exMarket = view.findViewById(R.id.ex_market);
            this.exDate = view.findViewById(R.id.ex_date);
            this.exPlayed = view.findViewById(R.id.ex_played);
            this.exWin = view.findViewById(R.id.ex_win);
            this.exBid = view.findViewById(R.id.ex_bid);
            this.exStatus = view.findViewById(R.id.ex_status);
            this.exNumber = view.findViewById(R.id.ex_number);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PassbookViewHolder passbookViewHolder = (PassbookViewHolder) viewHolder;
        // All lists are read at the same position, so each must be at least as long as dates,
        // which sets the item count.
        passbookViewHolder.dateView.setText(this.dates.get(position));
        passbookViewHolder.amountView.setText(this.amounts.get(position));
        passbookViewHolder.remarkView.setText(this.remarks.get(position));
        passbookViewHolder.beforeDeductionView.setText(this.beforeDeductions.get(position));
        passbookViewHolder.afterDeductionView.setText(this.afterDeductions.get(position));
        Context context = this.context;
        // Only a type of exactly "credit" is green; anything else, "Credit" included, is red.
        passbookViewHolder.amountView.setTextColor(this.types.get(position).equals("credit") ? context.getResources().getColor(android.R.color.holo_green_dark) : context.getResources().getColor(android.R.color.holo_red_dark));
        ArrayList<PassbookEntry> details = this.details;
        // Non-expandable rows hide the icon and return before any detail field is filled.
        if (!details.get(position).expandable) {
            passbookViewHolder.expandIcon.setVisibility(View.GONE);
            // A holder reused from a bet row must not keep that bid's open details or its toggle.
            passbookViewHolder.expandView.setVisibility(View.GONE);
            passbookViewHolder.topView.setOnClickListener(null);
            return;
        }
        // Shown again because a recycled holder may come from a non-expandable row that hid it.
        passbookViewHolder.expandIcon.setVisibility(View.VISIBLE);
        passbookViewHolder.exType.setText(details.get(position).type);
        passbookViewHolder.exGame.setText(details.get(position).game);
        passbookViewHolder.exMarket.setText(details.get(position).market);
        // The detail date is the row's own date, not a field of the entry.
        passbookViewHolder.exDate.setText(this.dates.get(position));
        passbookViewHolder.exPlayed.setText(details.get(position).played);
        passbookViewHolder.exWin.setText(details.get(position).win);
        passbookViewHolder.exBid.setText(details.get(position).bid);
        passbookViewHolder.exStatus.setText(details.get(position).status);
        passbookViewHolder.exNumber.setText(details.get(position).number);
        // The icon and the header get new listeners built with codes 6 and 11, each given this
        // adapter and the holder; setting them on every bind replaces any left from an earlier
        // position.
        passbookViewHolder.expandIcon.setOnClickListener(new ConfirmClickListener(this, 6, passbookViewHolder));
        passbookViewHolder.topView.setOnClickListener(new DialogClickListener(this, 11, passbookViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the one passbook layout; viewType is ignored.
        return new PassbookViewHolder(androidx.activity.DialogHelpers.inflate(parent, R.layout.passbook, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.dates.size();
    }

    /**
     * Keeps the caller's list objects rather than copies, and uses the passbook screen as the
     * context for colours.
     */
    public PassbookAdapter(passbook passbookScreen, ArrayList dates, ArrayList amounts, ArrayList types, ArrayList remarks, ArrayList beforeDeductions, ArrayList afterDeductions, ArrayList details) {
        this.context = passbookScreen;
        this.dates = dates;
        this.amounts = amounts;
        this.types = types;
        this.remarks = remarks;
        this.beforeDeductions = beforeDeductions;
        this.afterDeductions = afterDeductions;
        this.details = details;
    }
}
