package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

/**
 * Shows one row per transaction from three parallel lists. Index n in dates, remarks and amounts
 * must describe the same transaction, and the lists must be equally long.
 */
public final class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionHolder>{

    /**
     * The constructor replaces these initial empty lists with the caller's lists. Changing those
     * lists later needs an adapter notify call to refresh the rows.
     */
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> remarks = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();

    @Override
    public final void onBindViewHolder(TransactionHolder holder, int position) {
        // A null date or remark shows as empty text. A null amount shows as "₹null", because
        // string concatenation prints null.
        String s = this.dates.get(position);
        holder.date.setText(s);
        s = this.remarks.get(position);
        holder.remark.setText(s);
        // If remarks or amounts is shorter than dates, get(position) throws IndexOutOfBoundsException.
        // The row count comes from dates alone.
        s = this.amounts.get(position);
        // Prefixes the rupee sign to the raw text, e.g. "250" is shown as "₹250". No number
        // formatting is applied.
        holder.amount.setText(("\u20b9"+s));
    }

    /**
     * viewType is ignored, so every row uses the transaction layout.
     */
    @Override
    public final TransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionHolder(androidx.activity.DialogHelpers.inflate(parent,R.layout.transaction, parent, false));
    }

    /**
     * The lengths are not checked here. Callers must pass lists of equal size.
     */
    public TransactionHistoryAdapter(ArrayList<String> dates, ArrayList<String> remarks, ArrayList<String> amounts) {
        this.dates = dates;
        this.remarks = remarks;
        this.amounts = amounts;

    }

    @Override
    public final int getItemCount() {
        // Only dates sets the row count.
        return this.dates.size();
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class TransactionHolder
            extends RecyclerView.ViewHolder {
        public final TextView date;
        public final TextView amount;
        public final TextView remark;

        public TransactionHolder(View view) {
            super(view);
            // A missing id gives null here, and setText then fails in onBindViewHolder.
            this.date = view.findViewById(R.id.date);
            this.amount = view.findViewById(R.id.amount);
            this.remark = view.findViewById(R.id.remark);
        }
    }

}
