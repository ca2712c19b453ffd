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

/**
 * Holds eleven parallel lists indexed by position. The row count comes from dates, so every other
 * list must be at least that long or binding throws.
 */
public final class BankHistoryAdapter extends RecyclerView.Adapter {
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
    public final Context context;

    /**
     * Shows the pending-status dialog. Its view is inflated with no parent.
     */
    public static void showPendingDialog(BankHistoryAdapter bankHistoryAdapter) {
        Context context = bankHistoryAdapter.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.msg_dialog_pending, null);
        TextView textView = (TextView) view.findViewById(R.id.close);
        AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(builder, view, false);
        textView.setOnClickListener(new AlertCloseListener(dialog, 6));
        // A transparent window background lets the layout's own shape show through.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder a, int n) {
        BankHistoryViewHolder bankHistoryViewHolder2 = (BankHistoryViewHolder) a;
        bankHistoryViewHolder2.dateText.setText(this.dates.get(n));
        bankHistoryViewHolder2.accountText.setText(this.accountNumbers.get(n));
        bankHistoryViewHolder2.holderText.setText(this.holderNames.get(n));
        bankHistoryViewHolder2.upiText.setText(this.upiIds.get(n));
        bankHistoryViewHolder2.ifscText.setText(this.ifscCodes.get(n));
        bankHistoryViewHolder2.bankText.setText(this.bankNames.get(n));
        bankHistoryViewHolder2.paytmText.setText(this.paytmNumbers.get(n));
        bankHistoryViewHolder2.phonePeText.setText(this.phonePeNumbers.get(n));
        bankHistoryViewHolder2.gpayText.setText(this.gpayNumbers.get(n));
        bankHistoryViewHolder2.branchText.setText(this.branchNames.get(n));
        ArrayList<String> arrayList3 = this.statusCodes;
        View.OnClickListener onClickListener;
        // Status "0" is pending and "2" is rejected. Any other value, including an unknown code,
        // shows as completed.
        if (arrayList3.get(n).equals("0")) {
            bankHistoryViewHolder2.statusText.setText("PENDING");
            bankHistoryViewHolder2.statusText.setTextColor(Color.parseColor("#FFA500"));
            onClickListener = new CardClickListener(this, bankHistoryViewHolder2);
        } else if (arrayList3.get(n).equals("2")) {
            bankHistoryViewHolder2.statusText.setText("REJECTED");
            bankHistoryViewHolder2.statusText.setTextColor(Color.parseColor("#ea1e63"));
            onClickListener = new CardClickListener2(this, bankHistoryViewHolder2);
        } else {
            bankHistoryViewHolder2.statusText.setText("COMPLETED");
            bankHistoryViewHolder2.statusText.setTextColor(Color.parseColor("#00FF00"));
            onClickListener = new CompletedClickListener();
        }
        // Each bind replaces the card's listener, so a reused holder never keeps the previous
        // row's action.
        bankHistoryViewHolder2.mainCard.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = androidx.activity.DialogHelpers.inflate(viewGroup, R.layout.bank_details, viewGroup, false);
        return new BankHistoryViewHolder(view);
    }

    /**
     * Takes the lists as given, with no copy and no length check. The order must match the fields:
     * account, holder, UPI, IFSC, bank, Paytm, PhonePe, GPay, branch, status, date.
     */
    public BankHistoryAdapter(bank_history bankHistory, ArrayList list, ArrayList list2, ArrayList list3,
            ArrayList list4, ArrayList list5, ArrayList list6, ArrayList list7, ArrayList list8, ArrayList list9,
            ArrayList list10, ArrayList list11) {
        this.context = bankHistory;
        this.accountNumbers = list;
        this.holderNames = list2;
        this.upiIds = list3;
        this.ifscCodes = list4;
        this.bankNames = list5;
        this.paytmNumbers = list6;
        this.phonePeNumbers = list7;
        this.gpayNumbers = list8;
        this.branchNames = list9;
        this.statusCodes = list10;
        this.dates = list11;
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }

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

        public BankHistoryViewHolder(View n) {
            super(n);
            this.dateText = (TextView) n.findViewById(R.id.date);
            this.accountText = (TextView) n.findViewById(R.id.ac);
            this.holderText = (TextView) n.findViewById(R.id.holder);
            this.upiText = (TextView) n.findViewById(R.id.upi);
            this.ifscText = (TextView) n.findViewById(R.id.ifsc);
            this.bankText = (TextView) n.findViewById(R.id.bank);
            this.paytmText = (TextView) n.findViewById(R.id.paytm);
            this.phonePeText = (TextView) n.findViewById(R.id.phonepe);
            this.gpayText = (TextView) n.findViewById(R.id.gpay);
            this.branchText = (TextView) n.findViewById(R.id.branch);
            this.statusText = (TextView) n.findViewById(R.id.status);
            this.mainCard = (CardView) n.findViewById(R.id.main_view);
        }
    }
}
