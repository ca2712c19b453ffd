/*
 * Shows saved bank and wallet-account records as cards in a RecyclerView, with one row per index
 * across eleven parallel string lists passed to the constructor. onCreateViewHolder inflates the
 * bank_details layout and wraps it in a BankHistoryViewHolder, which looks up every field view
 * once. onBindViewHolder then copies the strings at that index into the views, and the status code
 * picks the label, its color and the card's click listener. getItemCount counts only the dates
 * list, so each other list must be at least as long. showPendingDialog is a static helper that
 * reaches the screen through the adapter's context.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.bank_history;

import java.util.ArrayList;

public final class BankHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Entry i of every list describes the same record, at adapter position i; the empty lists here
     * are replaced by the constructor's arguments.
     */
    public ArrayList<String> accountNumbers = new ArrayList<>();
    public ArrayList<String> holderNames = new ArrayList<>();
    public ArrayList<String> upiIds = new ArrayList<>();
    public ArrayList<String> ifscCodes = new ArrayList<>();
    public ArrayList<String> bankNames = new ArrayList<>();
    public ArrayList<String> paytmNumbers = new ArrayList<>();
    public ArrayList<String> phonePeNumbers = new ArrayList<>();
    public ArrayList<String> gpayNumbers = new ArrayList<>();
    public ArrayList<String> branchNames = new ArrayList<>();
    public ArrayList<String> statusCodes = new ArrayList<>();
    public ArrayList<String> dates = new ArrayList<>();
    /**
     * Set from the bank_history screen in the constructor; showPendingDialog uses it for both the
     * dialog builder and the layout inflater.
     */
    public final Context context;

    /**
     * Inflates msg_dialog_pending into a dialog and gives its close view an AlertCloseListener
     * that holds the dialog, so the dialog exists before that listener is attached.
     */
    public static void showPendingDialog(BankHistoryAdapter bankHistoryAdapter) {
        Context context = bankHistoryAdapter.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.msg_dialog_pending, null);
        TextView close = (TextView) view.findViewById(R.id.close);
        AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(builder, view, false);
        close.setOnClickListener(new AlertCloseListener(dialog, 6));
        // With a transparent window background, only the inflated layout's own background is drawn
        // and not the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every list is read at the same position, so one list shorter than dates throws
        // IndexOutOfBoundsException while that row is bound.
        BankHistoryViewHolder holder = (BankHistoryViewHolder) viewHolder;
        holder.dateText.setText(this.dates.get(position));
        holder.accountText.setText(this.accountNumbers.get(position));
        holder.holderText.setText(this.holderNames.get(position));
        holder.upiText.setText(this.upiIds.get(position));
        holder.ifscText.setText(this.ifscCodes.get(position));
        holder.bankText.setText(this.bankNames.get(position));
        holder.paytmText.setText(this.paytmNumbers.get(position));
        holder.phonePeText.setText(this.phonePeNumbers.get(position));
        holder.gpayText.setText(this.gpayNumbers.get(position));
        holder.branchText.setText(this.branchNames.get(position));
        ArrayList<String> statusCodes = this.statusCodes;
        View.OnClickListener onClickListener;
        // Status "0" becomes PENDING and "2" becomes REJECTED; any other value, for example "1" or
        // an empty string, falls to COMPLETED. A null entry throws at equals.
        if (statusCodes.get(position).equals("0")) {
            holder.statusText.setText("PENDING");
            holder.statusText.setTextColor(Color.parseColor("#FFA500"));
            onClickListener = new CardClickListener(this, holder);
        } else if (statusCodes.get(position).equals("2")) {
            holder.statusText.setText("REJECTED");
            holder.statusText.setTextColor(Color.parseColor("#ea1e63"));
            onClickListener = new RejectedCardClickListener(this, holder);
        } else {
            holder.statusText.setText("COMPLETED");
            holder.statusText.setTextColor(Color.parseColor("#00FF00"));
            onClickListener = new CompletedClickListener();
        }
        // The listener is replaced on every bind, so a recycled card never keeps the click action
        // of the row it showed before.
        holder.mainCard.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored because every row uses the same bank_details layout.
        View view = androidx.activity.DialogHelpers.inflate(viewGroup, R.layout.bank_details, viewGroup, false);
        return new BankHistoryViewHolder(view);
    }

    /**
     * The list references are stored as given, with no copy, so changes the caller makes later
     * show up after the adapter is notified.
     */
    public BankHistoryAdapter(bank_history bankHistory, ArrayList accountNumbers, ArrayList holderNames, ArrayList upiIds,
            ArrayList ifscCodes, ArrayList bankNames, ArrayList paytmNumbers, ArrayList phonePeNumbers, ArrayList gpayNumbers, ArrayList branchNames,
            ArrayList statusCodes, ArrayList dates) {
        this.context = bankHistory;
        this.accountNumbers = accountNumbers;
        this.holderNames = holderNames;
        this.upiIds = upiIds;
        this.ifscCodes = ifscCodes;
        this.bankNames = bankNames;
        this.paytmNumbers = paytmNumbers;
        this.phonePeNumbers = phonePeNumbers;
        this.gpayNumbers = gpayNumbers;
        this.branchNames = branchNames;
        this.statusCodes = statusCodes;
        this.dates = dates;
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }

    /**
     * Caches one card's views so that binding does no findViewById lookups.
     */
    public final class BankHistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView accountText;
        public final TextView holderText;
        public final TextView upiText;
        public final TextView ifscText;
        public final TextView bankText;
        public final TextView paytmText;
        public final TextView phonePeText;
        public final TextView gpayText;
        public final TextView branchText;
        public final TextView statusText;
        public final CardView mainCard;

        /**
         * The ids must exist in bank_details; a missing id leaves that field null, and the failure
         * appears at the first bind.
         */
        public BankHistoryViewHolder(View itemView) {
            super(itemView);
            this.dateText = (TextView) itemView.findViewById(R.id.date);
            this.accountText = (TextView) itemView.findViewById(R.id.ac);
            this.holderText = (TextView) itemView.findViewById(R.id.holder);
            this.upiText = (TextView) itemView.findViewById(R.id.upi);
            this.ifscText = (TextView) itemView.findViewById(R.id.ifsc);
            this.bankText = (TextView) itemView.findViewById(R.id.bank);
            this.paytmText = (TextView) itemView.findViewById(R.id.paytm);
            this.phonePeText = (TextView) itemView.findViewById(R.id.phonepe);
            this.gpayText = (TextView) itemView.findViewById(R.id.gpay);
            this.branchText = (TextView) itemView.findViewById(R.id.branch);
            this.statusText = (TextView) itemView.findViewById(R.id.status);
            this.mainCard = (CardView) itemView.findViewById(R.id.main_view);
        }
    }
}
