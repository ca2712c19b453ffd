/*
 * Stateless helper for a bet confirmation. It checks the stored wallet against the total, then
 * shows either the error dialog or the confirmation dialog. The submit listener comes from the
 * caller's function applied to the confirmation dialog, so that listener can close it. numbers,
 * amounts and types must be index-aligned, since BetsConfirmAdapter reads them side by side.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Function;

/**
 * The bet confirmation of the sangam, betting and group screens, as the other bet screens build
 * it: when the wallet covers the total, bet_confirm lists the bets with the balance before and
 * after, and its submit button gets the screen's submit listener; else msg_dialog_error shows.
 */
public final class BetConfirmDialog {
    private BetConfirmDialog() {
    }

    public static void show(AppCompatActivity screen, String market, ArrayList<String> numbers, ArrayList<String> amounts,
                            ArrayList<String> types, int totalAmount, Function<AlertDialog, View.OnClickListener> submit) {
        // The wallet string is parsed as a double, and an unparsable value counts as 0. For
        // example, wallet "50" with total 60 shows the error dialog.
        if (!AppConfig.hasEnoughBalance(screen, totalAmount)) {
            View view = LayoutInflater.from(screen).inflate(R.layout.msg_dialog_error, null);
            // Not cancelable, so Back and outside taps are ignored and only the close button
            // dismisses it.
            AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(new AlertDialog.Builder(screen), view, false);
            view.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 0));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            return;
        }
        View view = LayoutInflater.from(screen).inflate(R.layout.bet_confirm, null);
        AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(new AlertDialog.Builder(screen), view, true);
        // The month abbreviation follows the device's default locale.
        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        ((TextView) view.findViewById(R.id.title)).setText(market + " - " + date);
        ((TextView) view.findViewById(R.id.total_bid)).setText(String.valueOf(numbers.size()));
        ((TextView) view.findViewById(R.id.total_amount)).setText(String.valueOf(totalAmount));
        ((TextView) view.findViewById(R.id.before_deduction)).setText(AppConfig.getWalletBalance(screen));
        ((TextView) view.findViewById(R.id.after_deduction)).setText(AppConfig.getBalanceAfterDeduction(screen, totalAmount));
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(screen));
        recycler.setAdapter(new BetsConfirmAdapter(numbers, amounts, types));
        // The function runs once per confirmation and receives this exact dialog.
        view.findViewById(R.id.submit).setOnClickListener(submit.apply(dialog));
        view.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog, 0));
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
