package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

/**
 * Shows one row per index of three index-aligned lists, so the nth date, amount and remark
 * describe the same transaction.
 */
public final class TransactionAdapter extends RecyclerView.Adapter {

    // list of strings
    public ArrayList<String>
            remarks = new ArrayList<>(), amounts = new ArrayList<>(), dates = new ArrayList<>();

    // Constructor

    public TransactionAdapter(ArrayList remarks, ArrayList amounts, ArrayList dates) {
        this.remarks = remarks;
        this.amounts = amounts;
        this.dates = dates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach=false sizes the row from the parent's layout params
        // without attaching it. RecyclerView attaches rows itself.
        View view
                = LayoutInflater
                .from(parent.getContext())
                .inflate(
                        R.layout.transaction_details,
                        parent, false);
        return new TransactionHolder(view);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {

        // set the data to the text views of each row
        TransactionHolder transactionHolder = (TransactionHolder) holder;

        // The cast holds because onCreateViewHolder only ever creates TransactionHolder rows.
        transactionHolder.remarkView.setText(remarks.get(position));
        transactionHolder.amountView.setText(amounts.get(position));
        transactionHolder.dateView.setText(dates.get(position));
    }

    @Override
    public int getItemCount() {
        // The count comes from remarks alone, so amounts and dates must be at least as long or
        // binding throws IndexOutOfBoundsException.
        return remarks.size();
    }

    // Sub Class to create references of the views in Card
    // layout
    public final class TransactionHolder
            extends RecyclerView.ViewHolder {
        public final TextView remarkView, amountView, dateView;

        public TransactionHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in transaction_details, otherwise the fields stay null and
            // binding fails.
            dateView = itemView.findViewById(R.id.date);
            amountView = itemView.findViewById(R.id.amount);
            remarkView = itemView.findViewById(R.id.remark);

        }
    }
}
