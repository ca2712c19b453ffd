/*
 * Handles the crossing jodi screen's two buttons: any kind but 0 closes the screen, while kind 0
 * checks the wallet and shows either a bet confirmation dialog or an error dialog. The
 * confirmation lists the screen's numbers, amounts and bet types through BetsConfirmAdapter and
 * hands the dialog to a BetConfirmListener on its submit button, so no bet is placed by this click
 * itself.
 */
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
            // With no bids entered the click does nothing.
            if (numbers.size() > 0) {
                // The balance check uses the screen's current totalAmount, the same figure the
                // dialog later shows.
                if (AppConfig.hasEnoughBalance(activity, activity.totalAmount)) {
                    // numbersText and typesText are reset and then kept on the screen as
                    // comma-joined strings, e.g. numbers [12, 21] become "12,21".
                    activity.numbersText = "";
                    activity.typesText = "";
                    activity.numbersText = TextUtils.join(",", numbers);
                    ArrayList<String> amounts = activity.amounts;
                    TextUtils.join(",", amounts);
                    ArrayList<String> betTypes = activity.betTypes;
                    activity.typesText = TextUtils.join(",", betTypes);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
                    builder.setView(dialogView);
                    // Cancelable, so the back button closes the dialog without submitting.
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    RecyclerView recycler = (RecyclerView) dialogView.findViewById(R.id.recycler);
                    TextView totalBids = (TextView) dialogView.findViewById(R.id.total_bid);
                    TextView totalAmount = (TextView) dialogView.findViewById(R.id.total_amount);
                    View cancel = (TextView) dialogView.findViewById(R.id.cancel);
                    View submit = (TextView) dialogView.findViewById(R.id.submit);
                    TextView balanceBefore = (TextView) dialogView.findViewById(R.id.before_deduction);
                    TextView balanceAfter = (TextView) dialogView.findViewById(R.id.after_deduction);
                    Date time = Calendar.getInstance().getTime();
                    // The title shows the market and today's date as day, short month and
                    // four-digit year in the device locale.
                    String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
                    title.setText(activity.market + " - " + date);
                    // Bid count is the size of numbers, one adapter row per entry.
                    totalBids.setText("" + numbers.size());
                    totalAmount.setText("" + activity.totalAmount);
                    // Balance before and after come from AppConfig, the after value computed from
                    // totalAmount.
                    balanceBefore.setText(AppConfig.getWalletBalance(activity));
                    balanceAfter.setText(AppConfig.getBalanceAfterDeduction(activity, activity.totalAmount));
                    BetsConfirmAdapter adapter = new BetsConfirmAdapter(numbers, amounts, betTypes);
                    recycler.setLayoutManager(new LinearLayoutManager(activity));
                    recycler.setAdapter(adapter);
                    // Submit and cancel hand the dialog to separate listeners, chosen by their
                    // kinds 2 and 3.
                    submit.setOnClickListener(new BetConfirmListener(activity, 2, dialog));
                    cancel.setOnClickListener(new DialogDismissListener(dialog, 3));
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                } else {
                    // Too little balance shows the error layout instead; its close button is the
                    // only listener wired here.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View errorView = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
                    View close = (TextView) errorView.findViewById(R.id.close);
                    TextView message = (TextView) errorView.findViewById(R.id.msg);
                    AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(builder, errorView, false);
                    close.setOnClickListener(new AlertCloseListener(dialog, 1));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
            }
        }
    }
}
