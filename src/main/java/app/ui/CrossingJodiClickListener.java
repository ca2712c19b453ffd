package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.CrossingJodi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Handles the crossing jodi screen's two buttons.
 */
public final class CrossingJodiClickListener implements View.OnClickListener {
    // 0 opens the bet confirmation, any other value closes the screen.
    public final int kind;
    public final CrossingJodi activity;

    public CrossingJodiClickListener(CrossingJodi crossingJodi, int kind) {
        this.kind = kind;
        this.activity = crossingJodi;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.kind != 0) {
            this.activity.finish();
        } else {
            CrossingJodi activity = this.activity;
            ArrayList numbers = activity.numbers;
            // With no numbers entered, a tap does nothing.
            if (numbers.size() > 0) {
                // The confirmation dialog opens only if the balance covers totalAmount; otherwise
                // an error dialog is shown instead.
                if (AppConfig.hasEnoughBalance(activity, activity.totalAmount)) {
                    activity.numbersText = "";
                    activity.typesText = "";
                    activity.numbersText = TextUtils.join(",", numbers);
                    ArrayList<String> amounts = activity.amounts;
                    TextUtils.join(",", amounts);
                    ArrayList<String> betTypes = activity.betTypes;
                    // Numbers and bet types are joined with commas and kept on the activity for
                    // later submission.
                    activity.typesText = TextUtils.join(",", betTypes);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View view1 = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
                    builder.setView(view1);
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    TextView view2 = (TextView) view1.findViewById(R.id.title);
                    RecyclerView view3 = (RecyclerView) view1.findViewById(R.id.recycler);
                    TextView view4 = (TextView) view1.findViewById(R.id.total_bid);
                    TextView view5 = (TextView) view1.findViewById(R.id.total_amount);
                    View view6 = (TextView) view1.findViewById(R.id.cancel);
                    View view7 = (TextView) view1.findViewById(R.id.submit);
                    TextView view8 = (TextView) view1.findViewById(R.id.before_deduction);
                    TextView view9 = (TextView) view1.findViewById(R.id.after_deduction);
                    Date time = Calendar.getInstance().getTime();
                    // The title shows the market and today's date as day, short month and
                    // four-digit year in the device locale.
                    String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
                    view2.setText(activity.market + " - " + date);
                    view4.setText("" + numbers.size());
                    view5.setText("" + activity.totalAmount);
                    view8.setText(AppConfig.getWalletBalance(activity));
                    // The before and after balances let the user see the deduction before
                    // confirming.
                    view9.setText(AppConfig.getBalanceAfterDeduction(activity, activity.totalAmount));
                    BetsConfirmAdapter adapter = new BetsConfirmAdapter(numbers, amounts, betTypes);
                    view3.setLayoutManager(new LinearLayoutManager(activity));
                    view3.setAdapter(adapter);
                    // Submit passes the dialog along so it can be dismissed when the bet is sent.
                    // Cancel only dismisses it.
                    view7.setOnClickListener(new BetConfirmListener(activity, 2, dialog));
                    view6.setOnClickListener(new DialogDismissListener(dialog, 3));
                    // The transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View view1 = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
                    View view2 = (TextView) view1.findViewById(R.id.close);
                    TextView view3 = (TextView) view1.findViewById(R.id.msg);
                    AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(builder, view1, false);
                    view2.setOnClickListener(new AlertCloseListener(dialog, 1));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
            }
        }
    }
}
