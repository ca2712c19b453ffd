/*
 * Handles clicks for many screens in one listener. The constructor stores an integer kind and a
 * target object, and onClick switches on kind, casts target to the one screen type that case
 * expects, and works directly on that screen's fields. The cases fall into a few kinds of work:
 * restyling an open/close button pair, starting or closing a screen, showing a send dialog,
 * starting a login request, or checking the entered number and amount before adding a row to the
 * screen's parallel numbers, amounts and types lists and redrawing the bet list, count and total.
 * The kind must match the target's type, because a mismatched pair only fails with
 * ClassCastException at the cast when the view is clicked. Any kind outside 0 to 21 goes to the
 * default case, which expects the thank-you screen.
 */
package app.click;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.DialogHelpers;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.ViewHelpers;
import androidx.media3.ui.c_2;

import com.lion47.R;
import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.CrossingJodi;
import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.LockScreenReset;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Notifications;
import com.sara777.androidmatkaa.PermissionScreen;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.halfsangam;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.main_bulk;
import com.sara777.androidmatkaa.manual_deposit;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.starline_games;
import com.sara777.androidmatkaa.thankyou;
import com.sara777.androidmatkaa.withdraw;

import app.callbacks.ListenerAdapter;
import app.ui.AppConfig;
import app.ui.AlertDismissListener;
import app.ui.BetsHistoryAdapter;
import app.ui.LoginRequest;
import app.ui.LoginResponseListener;
import app.ui.ProgressDialogHelper;
import app.ui.SendMessageListener;
import app.util.UrlBuilder;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * Click listener shared by several screens; {@code kind} selects the screen and action.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch case in onClick. Values 0 through 21 each have their own case, and every
     * other value, negative ones included, reaches the default case.
     */
    public final int kind;
    /**
     * The object the chosen case acts on, held as Object so one class can serve every screen. Each
     * case casts it to one fixed type.
     */
    public final Object target;
    /**
     * Neither argument is checked here. Pairing a kind with the wrong screen object only surfaces
     * as a ClassCastException on the first click.
     */
    public ClickDispatcher(int kind, Object target){this.kind = kind; this.target = target;}
    @Override
    public final void onClick(final View v) {
        switch (kind) {
        case 0: {
            final c_2.a_2 outer = (c_2.a_2) target;
            {
      // Resets the track selection to automatic and dismisses the selection window.
      if (outer.this$0$.w0 != null
          && outer.this$0$.w0.E(29)) {
        // The chained result is handed back in a single call. The label update and the dismissal
        // below run only when the guard above held, so a failed guard leaves the window open and
        // its label unchanged.
        outer.this$0$.w0.o(
            outer.this$0$
                .w0
                .R()
                .a()
                .b(1)
                .g(1)
                .a());
        // Slot 1 is overwritten with the localized string before the dismiss, so the text is
        // already updated when the window closes.
        outer.this$0$.u.t[1] = outer.this$0$.getResources().getString(R.string.exo_track_selection_auto);
        outer.this$0$.z.dismiss();
      }
    }
            break;
        }
        case 1: {
            final AllinOne activity = (AllinOne) target;
            {
        // Session is set to 0 before the restyling so the stored choice and the highlighted button
        // agree.
        activity.session = 0;
        // Accent text on the round background marks the open button as active. White text on the
        // gray background marks the close button as inactive.
        activity.openButton.setTextColor(activity.getResources().getColor(R.color.accent));
        activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
        activity.closeButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
        activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));

        // Any type other than "1" clears the three bet lists and rebinds an empty adapter, so
        // earlier rows disappear from the list.
        if (!activity.openAvailable.equals("1")) {
            // All three lists are cleared together, so they stay the same length. The adapter
            // pairs rows by index across them.
            activity.numbers.clear();
            activity.amounts.clear();
            activity.types.clear();

            // A new adapter over the now-empty lists replaces the old one. The notify call then
            // redraws the list with no rows.
            BetsHistoryAdapter adapter = new BetsHistoryAdapter(activity.numbers, activity.amounts, activity.types, activity);
            ViewHelpers.prepareRecycler(1, activity.recyclerView);
            activity.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
            break;
        }
        case 2: {
            // A new dialog and new listeners are built on every click. Nothing is reused from an
            // earlier tap.
            final ChatList activity = (ChatList) target;
            {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is inflated with a null parent because the dialog supplies its own window
        // through setView.
        final View dialogLayout = inflater.inflate(R.layout.send_to_all, null);
        dialogBuilder.setView(dialogLayout);
        dialogBuilder.setCancelable(true);

        // The dialog is created before the buttons are wired so both listeners receive this exact
        // instance.
        AlertDialog alertDialog = dialogBuilder.create();

        final EditText messageEditText = dialogLayout.findViewById(R.id.message);
        TextView cancel = dialogLayout.findViewById(R.id.cancel);
        TextView submit = dialogLayout.findViewById(R.id.submit);

        // The submit listener gets the dialog and the message field. The text is read when submit
        // is tapped, not when the dialog opens.
        submit.setOnClickListener(new SendMessageListener(activity, alertDialog, messageEditText));
        cancel.setOnClickListener(new AlertDismissListener(alertDialog,2));

        // The window background is made transparent so only the inflated layout's own background
        // shows. The window exists once create has run.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }
            break;
        }
        case 3: {
            final CrossingJodi activity = (CrossingJodi) target;
            {
        // Only the styling changes here. Unlike cases 1 and 14, no session value is written and no
        // list is cleared.
        activity.opening.setTextColor(activity.getResources().getColor(R.color.accent));
        activity.opening.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
        activity.closing.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
        activity.closing.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
    }
            break;
        }
        case 4: {
            final DelhiGames activity = (DelhiGames) target;
            {
        // SingleList is the same list object as digitJodiList, so clearing it also empties digitJodiList
        // before it is sent as the "list" extra.
        ArrayList<String> singleList = activity.digitJodiList;
        singleList.clear();
        // The screen's own fill method repopulates the list right before it is attached. The extra
        // therefore carries whatever that method adds.
        activity.fillDigitJodiList();
        // The extras are the market name, the game "jodi", the list and open_av "1".
        // FLAG_ACTIVITY_NEW_TASK is set on the intent.
        Intent intent = new Intent(activity, digit_based_jodi.class).putExtra("market", activity.marketName).putExtra("game", "jodi").putExtra("list", singleList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av","1");
        activity.startActivity(intent);
    }
            break;
        }
        case 5: {
            final LockScreenReset activity = (LockScreenReset) target;
            {
        // Funds is opened and this screen finishes, so pressing back from funds does not return
        // here.
        activity.startActivity(new Intent(activity.getApplicationContext(), funds.class));
        activity.finish();
    }
            break;
        }
        case 6: {
            final Notifications activity = (Notifications) target;
            {
        // Closing is the whole action. The screen leaves the back stack.
        activity.finish();
    }
            break;
        }
        case 7: {
            final PermissionScreen activity = (PermissionScreen) target;
            {
        try {
            // The POST_NOTIFICATIONS runtime permission exists from API 33. The check SDK_INT > 32
            // means 33 and up, and older versions make no request.
            if (Build.VERSION.SDK_INT > 32) {
                // Request code 1 comes back to the activity's permission result callback along
                // with the user's choice.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
            }
        } catch (Exception e) {
            // Any exception is only printed, so a failed request never crashes the click.
            e.printStackTrace();
        }
    }
            break;
        }
        case 8: {
            final RedBracket activity = (RedBracket) target;
            {
        // The same styling as case 3: open is shown active and close inactive. No other state
        // changes.
        activity.openButton.setTextColor(activity.getResources().getColor(R.color.accent));
        activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
        activity.closeButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
        activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
    }
            break;
        }
        case 9: {
            final Settings activity = (Settings) target;
            {
        // The contact URL comes from AppConfig, and ACTION_VIEW lets the system pick an app for
        // it. If no app handles the URI, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(AppConfig.getContactUrl(activity.getApplicationContext()));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
            break;
        }
        case 10: {
            final Wallet activity = (Wallet) target;
            {
        // Withdraw is started on top without finishing the wallet, so back returns to the wallet.
        activity.startActivity(new Intent(activity, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
            break;
        }
        case 11: {
            final WithdrawDetails activity = (WithdrawDetails) target;
            {
        // Passbook is opened and this screen finishes, the same open-then-finish pattern as cases
        // 5 and 20.
        activity.startActivity(new Intent(activity.getApplicationContext(), passbook.class));
        activity.finish();
    }
            break;
        }
        case 12: {
            final digit_based_jodi activity = (digit_based_jodi) target;
            {
        // The number error is raised only when both fields are empty. If either has text, the code
        // goes on to the amount check.
        if (ViewHelpers.isEmptyText(activity.left) && ViewHelpers.isEmptyText(activity.right)){
            activity.left.setError("Enter valid number");
        } else if (ViewHelpers.isEmptyText(activity.amountInput)
                || DialogHelpers.parseNumber(activity.amountInput) < ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet")) {
            // The minimum comes from storedNumber, called with AppConfig.minBet, the preferences
            // and the "min_bet" key. The message quotes that minimum and AppConfig.maxBet, but
            // only the lower bound is compared.
            activity.amountInput.setError("Enter amount between " + ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
        } else {
            // Every entry of jodiList is scanned, and each match adds its own row, so one click
            // can add many rows. For example, left "3" adds every entry starting with '3', such as
            // "30" and "35". An entry matching both fields takes only the left branch, because of
            // the else-if.
            for (int i = 0; i < activity.jodiList.size(); i++) {
                // The single first character is compared with the whole left text. A left value of
                // two or more characters therefore never matches.
                if (!ViewHelpers.isEmptyText(activity.left) && String.valueOf(activity.jodiList.get(i).charAt(0)).equals(activity.left.getText().toString())) {
                    // Numbers, amounts and types are parallel lists. Each accepted entry appends
                    // exactly one item to each, keeping their lengths equal for the adapter.
                    activity.numbers.add(activity.jodiList.get(i));
                    DialogHelpers.addText(activity.amountInput, activity.amounts);
                    // A game type of "jodi" gets an empty type. Otherwise session 0 gives "OPEN"
                    // and any other session gives "CLOSE".
                    if (activity.gameType.equals("jodi")) {
                        activity.types.add("");
                    } else if (activity.session == 0) {
                        activity.types.add("OPEN");
                    } else {
                        activity.types.add("CLOSE");
                    }

                    // The adapter is rebuilt inside the loop, once per matched entry, so the list
                    // is rebound as each row is added.
                    BetsHistoryAdapter adapter = new BetsHistoryAdapter(activity.numbers, activity.amounts, activity.types, activity);
                    ViewHelpers.prepareRecycler(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(adapter);

                    // Numbers has just grown, so this branch always shows the footer.
                    if (activity.numbers.size() > 0) {
                        activity.footer.setVisibility(View.VISIBLE);
                    } else {
                        activity.footer.setVisibility(View.GONE);
                    }

                    // The count of stored numbers is written to the total-bids view on every add.
                    DialogHelpers.showCount(activity.numbers, new StringBuilder(), "", activity.totalBids);
                    // The total is rebuilt from all stored amounts on every add. For example, amounts
                    // ["10", "20"] gives 30. A non-numeric amount throws NumberFormatException,
                    // and a sum above Integer.MAX_VALUE wraps around.
                    activity.totalAmount = 0;
                    for (int j = 0; j < activity.amounts.size(); j++) {
                        activity.totalAmount = activity.totalAmount + Integer.parseInt(activity.amounts.get(j));
                    }
                    ViewHelpers.showNumber(new StringBuilder(), activity.totalAmount, "", activity.totalAmountText);
                } else if (!ViewHelpers.isEmptyText(activity.right) && String.valueOf(activity.jodiList.get(i).charAt(1)).equals(activity.right.getText().toString())) {

                    // This mirrors the left branch, matching the entry's second character against
                    // the right text.
                    activity.numbers.add(activity.jodiList.get(i));
                    DialogHelpers.addText(activity.amountInput, activity.amounts);
                    if (activity.gameType.equals("jodi")) {
                        activity.types.add("");
                    } else if (activity.session == 0) {
                        activity.types.add("OPEN");
                    } else {
                        activity.types.add("CLOSE");
                    }

                    BetsHistoryAdapter adapter = new BetsHistoryAdapter(activity.numbers, activity.amounts, activity.types, activity);
                    ViewHelpers.prepareRecycler(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(adapter);

                    if (activity.numbers.size() > 0) {
                        activity.footer.setVisibility(View.VISIBLE);
                    } else {
                        activity.footer.setVisibility(View.GONE);
                    }

                    DialogHelpers.showCount(activity.numbers, new StringBuilder(), "", activity.totalBids);
                    activity.totalAmount = 0;
                    for (int j = 0; j < activity.amounts.size(); j++) {
                        activity.totalAmount = activity.totalAmount + Integer.parseInt(activity.amounts.get(j));
                    }
                    ViewHelpers.showNumber(new StringBuilder(), activity.totalAmount, "", activity.totalAmountText);
                }
            }
            // The inputs are cleared and focus returns to the left field after the loop, whether
            // or not any entry matched.
            activity.left.setText("");
            activity.right.setText("");
            activity.amountInput.setText("");
            activity.left.requestFocus();
        }
    }
            break;
        }
        case 13: {
            final fullsangam activity = (fullsangam) target;
            {
        // Both values must be free of "Line" and present in pannaList before any amount check
        // runs. Otherwise the toast at the end is shown.
        if (!activity.left.getText().toString().contains("Line")
                && !activity.right.getText().toString().contains("Line")
                && activity.pannaList.contains(activity.right.getText().toString())
                && activity.pannaList.contains(activity.left.getText().toString())) {
                        // The amount checks run in order: empty first, then below the stored
                        // minimum. The first failure sets the field error and stops.
                        if (ViewHelpers.isEmptyText(activity.amountInput)) {
                            activity.amountInput.setError("Enter valid amount");
                        } else if (DialogHelpers.parseNumber(activity.amountInput) < ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet")) {
                            activity.amountInput.setError("Enter amount between " + ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
                        } else if (activity.left.getText().toString().isEmpty() || activity.left.getText().toString().isEmpty()) {
                            Toast.makeText(activity, "Enter valid number", Toast.LENGTH_SHORT).show();
                        } else if (activity.pannaList.contains(activity.left.getText().toString()) && activity.pannaList.contains(activity.right.getText().toString())) {
                            // One row joins both values as "left - right". Point_id gets an empty
                            // entry so it stays as long as numbers and amounts.
                            activity.numbers.add(activity.left.getText().toString() + " - " + activity.right.getText().toString());
                            // The amount text is added beside the joined number, so numbers,
                            // amounts and types all grow by one.
                            DialogHelpers.addText(activity.amountInput, activity.amounts);
                            activity.types.add("");
                            BetsHistoryAdapter adapter = new BetsHistoryAdapter(activity.numbers, activity.amounts, activity.types, activity);
                            ViewHelpers.prepareRecycler(1, activity.recyclerView);
                            activity.recyclerView.setAdapter(adapter);

                            if (activity.numbers.size() > 0) {
                                activity.footer.setVisibility(View.VISIBLE);
                            } else {
                                activity.footer.setVisibility(View.GONE);
                            }

                            DialogHelpers.showCount(activity.numbers, new StringBuilder(), "", activity.totalBids);
                            // The total is reset and re-summed over every stored amount, the same
                            // as in case 12.
                            activity.total = 0;
                            for (int j = 0; j < activity.amounts.size(); j++) {
                                activity.total = activity.total + Integer.parseInt(activity.amounts.get(j));
                            }
                            ViewHelpers.showNumber(new StringBuilder(), activity.total, "", activity.totalAmountText);
                            // The fields are reset and focus goes back to the left field, ready
                            // for the next entry.
                            activity.amountInput.setText("");
                            activity.left.setText("");
                            activity.right.setText("");
                            activity.amountInput.clearFocus();
                            activity.left.requestFocus();
                        }
        } else {
            // This toast is the only response when the guard fails. The amount is not checked and
            // no row is added.
            Toast.makeText(activity, "Please select A valid number", Toast.LENGTH_SHORT).show();
        }
    }
            break;
        }
        case 14: {
            final group_jodi activity = (group_jodi) target;
            {
        // Session 0 marks openTab as the selected tab; the colours below show it as active and closeTab as
        // inactive.
        activity.session = 0;
        // The open tab gets the accent style and the close tab the gray style, matching session 0.
        activity.openTab.setTextColor(activity.getResources().getColor(R.color.accent));
        activity.openTab.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
        activity.closeTab.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
        activity.closeTab.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));

        // Only an openAvailable other than "1" drops the earlier rows. With "1", the existing bets
        // stay listed.
        if (!activity.openAvailable.equals("1")) {
            activity.numbers.clear();
            activity.amounts.clear();
            activity.types.clear();

            BetsHistoryAdapter adapter = new BetsHistoryAdapter(activity.numbers, activity.amounts, activity.types, activity);
            ViewHelpers.prepareRecycler(1, activity.recyclerView);
            activity.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // The lists were just cleared, so this always hides the footer and sets the total to 0.
            if (activity.numbers.size() > 0) {
                activity.footer.setVisibility(View.VISIBLE);
            } else {
                activity.footer.setVisibility(View.GONE);
            }

            // The lists are empty at this point, so the count shown is 0.
            DialogHelpers.showCount(activity.numbers, new StringBuilder(), "", activity.totalBids);
            activity.total = 0;
            for (int j = 0; j < activity.amounts.size(); j++) {
                activity.total = activity.total + Integer.parseInt(activity.amounts.get(j));
            }
            ViewHelpers.showNumber(new StringBuilder(), activity.total, "", activity.totalAmountText);
        }
    }
            break;
        }
        case 15: {
            final halfsangam activity = (halfsangam) target;
            {
        // A type extra of "1" checks the right value against pannaList, and any other type checks
        // the left value. Either way, "Line" in either field is rejected.
        if (activity.getIntent().getStringExtra("type").equals("1")) {
            if (activity.left.getText().toString().contains("Line")
                    || activity.right.getText().toString().contains("Line")
                    || !activity.pannaList.contains(activity.right.getText().toString())) {
                Toast.makeText(activity, "Please select A valid number", Toast.LENGTH_SHORT).show();
                // Return leaves onClick at once. It skips the amount checks and every list change.
                return;
            }
        } else {
            if (activity.left.getText().toString().contains("Line")
                    || activity.right.getText().toString().contains("Line")
                    || !activity.pannaList.contains(activity.left.getText().toString())) {
                Toast.makeText(activity, "Please select A valid number", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The amount is checked against emptiness and the stored minimum before the numbers are
        // examined.
        if (ViewHelpers.isEmptyText(activity.amountInput)) {
            activity.amountInput.setError("Enter valid amount");
        } else if (DialogHelpers.parseNumber(activity.amountInput) < ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet")) {
            activity.amountInput.setError("Enter amount between " + ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
        } else {
            // Both fields must be non-empty. A row is then added unless a field holds exactly
            // three characters that are not in pannaList. For example, left "123" absent from the
            // list is refused silently, while a one-character right value passes without a list
            // check.
            if (activity.left.getText().toString().isEmpty() || activity.right.getText().toString().isEmpty()) {
                Toast.makeText(activity, "Enter valid number", Toast.LENGTH_SHORT).show();
            } else if (!(activity.left.getText().toString().length() == 3 && !activity.pannaList.contains(activity.left.getText().toString())
                    || activity.right.getText().toString().length() == 3 && !activity.pannaList.contains(activity.right.getText().toString()))) {
                // Numbers, amounts and types each get one item per add, so the adapter's
                // three lists stay the same length.
                activity.numbers.add(activity.left.getText().toString() + " - " + activity.right.getText().toString());
                DialogHelpers.addText(activity.amountInput, activity.amounts);
                activity.types.add("");
                BetsHistoryAdapter adapter = new BetsHistoryAdapter(activity.numbers, activity.amounts, activity.types, activity);
                ViewHelpers.prepareRecycler(1, activity.recyclerView);
                activity.recyclerView.setAdapter(adapter);

                if (activity.numbers.size() > 0) {
                    activity.footer.setVisibility(View.VISIBLE);
                } else {
                    activity.footer.setVisibility(View.GONE);
                }

                // The count and the re-summed total are refreshed the same way as in cases 12 and
                // 13.
                DialogHelpers.showCount(activity.numbers, new StringBuilder(), "", activity.totalBids);
                activity.total = 0;
                for (int j = 0; j < activity.amounts.size(); j++) {
                    activity.total = activity.total + Integer.parseInt(activity.amounts.get(j));
                }
                ViewHelpers.showNumber(new StringBuilder(), activity.total, "", activity.totalAmountText);
                // The fields are cleared and focus returns to the left field only after a row was
                // added. Refused input stays in place.
                activity.amountInput.setText("");
                activity.left.setText("");
                activity.right.setText("");
                activity.amountInput.clearFocus();
                activity.left.requestFocus();
            }
        }
    }
            break;
        }
        case 16: {
            final jodi_bulk activity = (jodi_bulk) target;
            {
        // Closing is the whole action for this kind.
        activity.finish();
    }
            break;
        }
        case 17: {
            final login activity = (login) target;
            {
        // The mobile field is checked before the password, so a click shows at most one field
        // error.
        if (ViewHelpers.isEmptyText(activity.mobileInput)) {
            activity.mobileInput.setError("Enter mobile number");
        } else if (ViewHelpers.isEmptyText(activity.passwordInput)) {
            activity.passwordInput.setError("Enter password");
        } else {
            // The progress dialog is stored in the activity's field and shown before the request
            // is queued.
            activity.progressDialog = new ProgressDialogHelper(activity);
            activity.progressDialog.showProgress();

                    RequestQueue queue = Volley
                            .newRequestQueue(activity.getApplicationContext());
                    // The URL is AppConfig.baseUrl joined with "login". The activity is passed to
                    // the request and to both listeners.
                    LoginRequest jsObjRequest = new LoginRequest(activity, UrlBuilder.buildUrl(new StringBuilder(), AppConfig.baseUrl, "login"), new LoginResponseListener(activity), new ListenerAdapter(18,activity));
                    // The first argument is the initial timeout in milliseconds, here 0. The retry
                    // count and backoff multiplier keep Volley's defaults.
                    jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Adding the request starts it asynchronously. onClick returns at once, and
                    // the listeners handle the reply.
                    queue.add(jsObjRequest);
        }
    }
            break;
        }
        case 18: {
            final manual_deposit activity = (manual_deposit) target;
            {
        // The back-press handling runs as if the user had pressed back.
        activity.onBackPressed();
    }
            break;
        }
        case 19: {
            final passbook activity = (passbook) target;
            {
        // The same back action as case 18, here for the passbook screen.
        activity.onBackPressed();
    }
            break;
        }
        case 20: {
            final rate activity = (rate) target;
            {
        // Funds is opened and this screen finishes, matching case 5.
        activity.startActivity(new Intent(activity.getApplicationContext(), funds.class));
        activity.finish();
    }
            break;
        }
        case 21: {
            final starline_games activity = (starline_games) target;
            {
        // The single list is filled before the intent reads it, so the extra carries the filled
        // list.
        activity.fillSingleList();
        // This differs from case 4: game is "single", the target is main_bulk, timing is added and
        // open_av is "0".
        Intent intent = new Intent(activity, main_bulk.class).putExtra("market", activity.marketName).putExtra("game", "single").putExtra("list", activity.singleList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("timing", activity.timing).putExtra("open_av","0");
        activity.startActivity(intent);
    }
            break;
        }
        default: {
            // Any kind without its own case lands here and is cast to the thank-you screen.
            final thankyou activity = (thankyou) target;
            {
        // An empty market leads to MainActivity. Any other market leads to games, with the open
        // flag, close flag and market attached.
        Intent starline = new Intent(activity, activity.market.equals("") ? MainActivity.class : games.class);
        if (!activity.market.equals("")) {
            starline.putExtra("is_open", activity.isOpen);
            starline.putExtra("is_close", activity.isClose);
            starline.putExtra("market", activity.market);
        }
        // FLAG_ACTIVITY_NEW_TASK is set and this screen finishes, so back does not return to the
        // thank-you page.
        starline.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starline);
        activity.finish();
    }
        }
        }
    }
}
