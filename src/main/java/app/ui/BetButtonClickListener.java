/*
 * Routes taps from several buttons of the main_bulk screen, with behavior chosen by the action
 * code fixed at construction. The digit actions only pass a one-character string to
 * main_bulk.selectDigit. The confirmation action reads the activity's numbers, amounts and
 * betTypes lists along with its totalAmount and market. It writes joinedNumbers and typesJoined
 * back onto the activity, then shows either a confirmation dialog whose submit button goes to
 * BulkDialogClickListener or an error dialog. All state lives on the main_bulk instance, so the
 * lists must already be filled when the button is tapped.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.main_bulk;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One listener serves several main_bulk buttons. Action 0 selects digit "7", 1 opens the bet
 * confirmation, and any other value selects digit "4".
 */
public final class BetButtonClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance, and values other than 0 and 1 are not rejected: they all take the
     * default branch.
     */
    public final int action;
    public final main_bulk activity;

    @Override
    public final void onClick(View view) {
        main_bulk activity = this.activity;
        switch(this.action) {
            case 0: {
                activity.selectDigit("7");
                return;
            }

            case 1: {
                ArrayList list = activity.numbers;
                // An empty numbers list skips the balance check and both dialogs, and control
                // drops to the bare return after this block.
                if(list.size() > 0) {
                    // AppConfig.hasEnoughBalance checks the total. When it returns false,
                    // the error dialog below is shown instead.
                    if(AppConfig.hasEnoughBalance(activity, activity.totalAmount)) {
                        activity.joinedNumbers = "";
                        activity.typesJoined = "";
                        // Lists are flattened to comma-joined text, so ["12","45"] becomes
                        // "12,45". joinedNumbers and typesJoined are cleared first and then overwritten.
                        activity.joinedNumbers = TextUtils.join( "," , list);
                        ArrayList amounts = activity.amounts;
                        // The joined amounts are discarded. Only numbers and betTypes are stored.
                        TextUtils.join(",", amounts);
                        ArrayList betTypes = activity.betTypes;
                        activity.typesJoined = TextUtils.join(",", betTypes);
                        // The confirmation dialog is cancelable, so a back press closes it without
                        // submitting, and joinedNumbers and typesJoined stay set on the activity.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.bet_confirm,null);
                        builder.setView(dialogView);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        TextView title = (TextView)dialogView.findViewById(R.id.title);
                        RecyclerView rv = (RecyclerView)dialogView.findViewById(R.id.recycler);
                        TextView totalBids = (TextView)dialogView.findViewById(R.id.total_bid);
                        TextView totalAmount = (TextView)dialogView.findViewById(R.id.total_amount);
                        View closeView = (TextView)dialogView.findViewById(R.id.cancel);
                        View submitView = (TextView)dialogView.findViewById(R.id.submit);
                        TextView balanceBefore = (TextView)dialogView.findViewById(R.id.before_deduction);
                        TextView balanceAfter = (TextView)dialogView.findViewById(R.id.after_deduction);

                        // The title date is a two-digit day, an abbreviated month name in the
                        // device's default locale and a four-digit year, joined by hyphens. It
                        // shows the time the dialog opens, not any stored bet time.
                        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                        Date currentTime = Calendar.getInstance().getTime();
                        String date = dateFormat.format(currentTime);
                        title.setText(activity.market + " - " + date);
                        // Shows the number of entries in numbers, so three numbers shows "3".
                        totalBids.setText("" + list.size());
                        totalAmount.setText("" + activity.totalAmount);
                        // Both balance figures come from AppConfig, and the after value is
                        // derived from the total.
                        balanceBefore.setText(AppConfig.getWalletBalance(activity));
                        balanceAfter.setText(AppConfig.getBalanceAfterDeduction(activity, activity.totalAmount));

                        //SetAdapter
                        BetsConfirmAdapter adapter = new BetsConfirmAdapter(list, amounts, betTypes);
                        rv.setLayoutManager(new LinearLayoutManager(activity));
                        rv.setAdapter(adapter);
                        // Submission is left to BulkDialogClickListener, which receives the
                        // activity and this dialog, and nothing in this method sends the bet.
                        BulkDialogClickListener clickListener = new BulkDialogClickListener(activity, dialog, 1);
                        submitView.setOnClickListener(clickListener);
                        DialogDismissListener3 dismissListener = new DialogDismissListener3(dialog, 10);
                        closeView.setOnClickListener(dismissListener);
                        // A transparent window background lets the inflated layout draw the
                        // visible shape instead of the default dialog frame. getWindow has a value
                        // here because create has already run.
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                        return;
                    }

                    // Reached only when AppConfig.hasEnoughBalance returns false for a non-empty
                    // list. Its close view is wired to a DialogDismissListener for this dialog.
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);
                    View errorView = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error,null);
                    View closeView = (TextView)errorView.findViewById(R.id.close);
                    TextView messageView = (TextView)errorView.findViewById(R.id.msg);
                    AlertDialog dialogError = androidx.activity.DialogHelpers.createDialog(errorBuilder, errorView, false);
                    DialogDismissListener dismissListener = new DialogDismissListener(dialogError, 17);
                    closeView.setOnClickListener(dismissListener);
                    dialogError.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialogError.show();
                    return;
                }
                return;
            }

            default: {
                activity.selectDigit("4");
            }
        }
    }

    /**
     * Stores the activity and action as given. A null activity is accepted here and fails only
     * when the first tap arrives.
     */
    public BetButtonClickListener(main_bulk activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
