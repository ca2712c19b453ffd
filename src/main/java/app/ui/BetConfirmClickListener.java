/*
 * Handles three different taps on the bulk single-panna screen, with the branch fixed by index
 * when the listener is built. The submit branch does nothing until at least one number is staged.
 * It then asks AppConfig whether the wallet covers screen.totalAmount. If it does, it leaves
 * comma-joined numbers and types on the screen and opens a confirmation dialog listing every
 * staged bet, which hands the final submit to DialogConfirmListener. If it does not, it opens an
 * error dialog that only its close button can dismiss.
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
import com.sara777.androidmatkaa.single_panna_bulk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Click listeners of {@code single_panna_bulk}. In order:
 *
 * <ol>
 *   <li>Submit button: shows the bet confirmation dialog, or an error dialog
 *       when the balance check fails.</li>
 *   <li>Digit button → {@code selectDigit("2")}.</li>
 *   <li>Digit button → {@code selectDigit("7")}.</li>
 * </ol>
 */
public final class BetConfirmClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, falls to
     * default and selects "7".
     */
    public final int index;
    public final single_panna_bulk screen;

    public BetConfirmClickListener(single_panna_bulk screen, int index) {
        this.index  = index;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                // With an empty list the tap is ignored: no dialog and no balance check.
                if (screen.numbers.size() > 0) {
                    if (AppConfig.hasEnoughBalance(screen, screen.totalAmount)) {
                        screen.numbersJoined = "";
                        screen.typesJoined = "";
                        // For example, numbers ["123","456"] becomes "123,456"; typesJoined is
                        // built the same way from screen.types.
                        screen.numbersJoined = TextUtils.join(",", screen.numbers);
                        TextUtils.join(",", screen.amounts);
                        screen.typesJoined = TextUtils.join(",", screen.types);

                        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                        // The inflate parent is null because the AlertDialog provides its own
                        // container once setView is called.
                        View                dialog  = LayoutInflater.from(screen).inflate(R.layout.bet_confirm, null);
                        builder.setView(dialog);
                        builder.setCancelable(true);
                        AlertDialog alertDialog = builder.create();
                        TextView    title       = dialog.findViewById(R.id.title);
                        RecyclerView recyclerView = dialog.findViewById(R.id.recycler);
                        TextView    total_bid   = dialog.findViewById(R.id.total_bid);
                        TextView    total_amount = dialog.findViewById(R.id.total_amount);
                        TextView    cancel_btn  = dialog.findViewById(R.id.cancel);
                        TextView    submit_btn  = dialog.findViewById(R.id.submit);
                        TextView    before      = dialog.findViewById(R.id.before_deduction);
                        TextView    after       = dialog.findViewById(R.id.after_deduction);

                        // The title date uses the device's current time and default locale: day,
                        // abbreviated month name and four-digit year, joined by hyphens.
                        Date today = Calendar.getInstance().getTime();
                        SimpleDateFormat outputFormat =
                                new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                        String dateStr = outputFormat.format(today);
                        title.setText(screen.market + " - " + dateStr);
                        // Shows the count of staged bets, for example "3" for three numbers.
                        total_bid.setText("" + screen.numbers.size());
                        total_amount.setText("" + screen.totalAmount);
                        // Both balance lines come from AppConfig, so they use the same wallet
                        // figure as the check above.
                        before.setText(AppConfig.getWalletBalance(screen));
                        after.setText(AppConfig.getBalanceAfterDeduction(screen, screen.totalAmount));

                        // Rows are matched by index across the three lists, so numbers, amounts
                        // and types must stay the same length.
                        BetsConfirmAdapter adapter = new BetsConfirmAdapter(
                                screen.numbers, screen.amounts, screen.types);
                        recyclerView.setLayoutManager(new LinearLayoutManager(screen));
                        recyclerView.setAdapter(adapter);
                        // The confirm listener gets the screen and the dialog so that it can act
                        // on the screen's joined strings and close this dialog.
                        submit_btn.setOnClickListener(
                                new DialogConfirmListener(screen, 13, alertDialog));
                        cancel_btn.setOnClickListener(
                                new DialogDismissListener2(alertDialog, 15));
                        // The transparent window background lets the layout's own background shape
                        // show instead of the default dialog frame.
                        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        alertDialog.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                        View                dialog  = LayoutInflater.from(screen).inflate(R.layout.msg_dialog_error, null);
                        TextView ok  = dialog.findViewById(R.id.close);
                        TextView msg = dialog.findViewById(R.id.msg);
                        builder.setView(dialog);
                        // Back presses and outside taps are disabled, so the close button wired
                        // below is the only way out.
                        builder.setCancelable(false);
                        AlertDialog alertDialog = builder.create();
                        ok.setOnClickListener(new DialogDismissListener3(alertDialog, 12));
                        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        alertDialog.show();
                    }
                }
                break;
            }

            case 1: {
                // Digit selection is left entirely to the screen; this listener only passes the
                // digit string.
                screen.selectDigit("2");
                break;
            }

            default: {
                screen.selectDigit("7");
                break;
            }
        }
    }
}
