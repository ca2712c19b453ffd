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
     * Each kind expects a specific screen type as target. A mismatch only fails with
     * ClassCastException when the click happens, not when the listener is built.
     */
    public final int kind;
    public final Object target;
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
        outer.this$0$.w0.o(
            outer.this$0$
                .w0
                .R()
                .a()
                .b(1)
                .g(1)
                .a());
        outer.this$0$.u.t[1] = outer.this$0$.getResources().getString(R.string.exo_track_selection_auto);
        outer.this$0$.z.dismiss();
      }
    }
            break;
        }
        case 1: {
            final AllinOne outer = (AllinOne) target;
            {
        // Group 0 marks deposit as the selected tab; the colours below show deposit as active and
        // withdraw as inactive.
        outer.group = 0;
        outer.deposit_button.setTextColor(outer.getResources().getColor(R.color.accent));
        outer.deposit_button.setBackground(outer.getResources().getDrawable(R.drawable.login_button_round));
        outer.withdraw_button.setTextColor(outer.getResources().getColor(R.color.md_white_1000));
        outer.withdraw_button.setBackground(outer.getResources().getDrawable(R.drawable.button_gray_round));

        // Any type other than "1" clears the three bet lists and rebinds an empty adapter, so
        // earlier rows disappear from the list.
        if (!outer.type.equals("1")) {
            outer.numbers.clear();
            outer.amounts.clear();
            outer.types.clear();

            BetsHistoryAdapter adapter = new BetsHistoryAdapter(outer.numbers, outer.amounts, outer.types, outer);
            ViewHelpers.prepareRecycler(1, outer.recyclerView);
            outer.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
            break;
        }
        case 2: {
            final ChatList outer = (ChatList) target;
            {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(outer);
        LayoutInflater inflater = LayoutInflater.from(outer);
        final View dialogLayout = inflater.inflate(R.layout.send_to_all, null);
        dialogBuilder.setView(dialogLayout);
        dialogBuilder.setCancelable(true);

        AlertDialog alertDialog = dialogBuilder.create();

        final EditText messageEditText = dialogLayout.findViewById(R.id.message);
        TextView cancel = dialogLayout.findViewById(R.id.cancel);
        TextView submit = dialogLayout.findViewById(R.id.submit);

        submit.setOnClickListener(new SendMessageListener(outer, alertDialog, messageEditText));
        // The submit listener gets the dialog so it can close it after sending; cancel only
        // dismisses it.
        cancel.setOnClickListener(new AlertDismissListener(alertDialog,2));

        // The window background is made transparent so that only the inflated layout's own
        // background shows around the dialog.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }
            break;
        }
        case 3: {
            final CrossingJodi outer = (CrossingJodi) target;
            {
        outer.opening.setTextColor(outer.getResources().getColor(R.color.accent));
        outer.opening.setBackground(outer.getResources().getDrawable(R.drawable.login_button_round));
        outer.closing.setTextColor(outer.getResources().getColor(R.color.md_white_1000));
        outer.closing.setBackground(outer.getResources().getDrawable(R.drawable.button_gray_round));
    }
            break;
        }
        case 4: {
            final DelhiGames outer = (DelhiGames) target;
            {
        // SingleList is the same list object as session8, so clearing it also empties session8
        // before it is sent as the "list" extra.
        ArrayList<String> singleList = outer.session8;
        singleList.clear();
        outer.resetSelection();
        Intent intent = new Intent(outer, digit_based_jodi.class).putExtra("market", outer.marketName).putExtra("game", "jodi").putExtra("list", singleList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av","1");
        outer.startActivity(intent);
    }
            break;
        }
        case 5: {
            final LockScreenReset outer = (LockScreenReset) target;
            {
        // Finishing after the start removes this screen from the back stack, so Back from funds
        // does not return here.
        outer.startActivity(new Intent(outer.getApplicationContext(), funds.class));
        outer.finish();
    }
            break;
        }
        case 6: {
            final Notifications outer = (Notifications) target;
            {
        outer.finish();
    }
            break;
        }
        case 7: {
            final PermissionScreen outer = (PermissionScreen) target;
            {
        try {
            // SDK_INT above 32 means API 33 or later, the first level where POST_NOTIFICATIONS is
            // a runtime permission. On older versions a click does nothing.
            if (Build.VERSION.SDK_INT > 32) {
                ActivityCompat.requestPermissions(outer, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
            break;
        }
        case 8: {
            final RedBracket outer = (RedBracket) target;
            {
        outer.open_pana.setTextColor(outer.getResources().getColor(R.color.accent));
        outer.open_pana.setBackground(outer.getResources().getDrawable(R.drawable.login_button_round));
        outer.close_pana.setTextColor(outer.getResources().getColor(R.color.md_white_1000));
        outer.close_pana.setBackground(outer.getResources().getDrawable(R.drawable.button_gray_round));
    }
            break;
        }
        case 9: {
            final Settings outer = (Settings) target;
            {
        // ACTION_VIEW needs an app that can open this URI; if none exists, startActivity throws
        // ActivityNotFoundException.
        Uri uri = Uri.parse(AppConfig.getContactUrl(outer.getApplicationContext()));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        outer.startActivity(intent);
    }
            break;
        }
        case 10: {
            final Wallet outer = (Wallet) target;
            {
        outer.startActivity(new Intent(outer, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
            break;
        }
        case 11: {
            final WithdrawDetails outer = (WithdrawDetails) target;
            {
        // Finishing after the start keeps Back from passbook from returning to this screen.
        outer.startActivity(new Intent(outer.getApplicationContext(), passbook.class));
        outer.finish();
    }
            break;
        }
        case 12: {
            final digit_based_jodi outer = (digit_based_jodi) target;
            {
        if (ViewHelpers.isEmptyText(outer.left) && ViewHelpers.isEmptyText(outer.right)){
            outer.left.setError("Enter valid number");
        } else if (ViewHelpers.isEmptyText(outer.amount_text)
                || DialogHelpers.parseNumber(outer.amount_text) < ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", outer.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet")) {
            outer.amount_text.setError("Enter amount between " + ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", outer.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
        } else {
            // One click can add many rows. With left "3", each entry starting with "3" (such as
            // "30" to "39") is added, and each gets the same amount.
            for (int i = 0; i < outer.jodi_creator.size(); i++) {
                // Left is compared with the first character of each entry and right with the
                // second, so every entry needs at least two characters. Right is only tried when
                // left did not match, so an entry matching both digits is added once.
                if (!ViewHelpers.isEmptyText(outer.left) && String.valueOf(outer.jodi_creator.get(i).charAt(0)).equals(outer.left.getText().toString())) {
                    // Numbers, amounts and types are parallel lists. Each accepted entry appends
                    // exactly one item to each, keeping their lengths equal for the adapter.
                    outer.numbers.add(outer.jodi_creator.get(i));
                    DialogHelpers.addText(outer.amount_text, outer.amounts);
                    if (outer.gameType.equals("jodi")) {
                        outer.types.add("");
                    } else if (outer.session == 0) {
                        outer.types.add("OPEN");
                    } else {
                        outer.types.add("CLOSE");
                    }

                    BetsHistoryAdapter adapter = new BetsHistoryAdapter(outer.numbers, outer.amounts, outer.types, outer);
                    ViewHelpers.prepareRecycler(1, outer.recyclerView);
                    outer.recyclerView.setAdapter(adapter);

                    if (outer.numbers.size() > 0) {
                        outer.footer.setVisibility(View.VISIBLE);
                    } else {
                        outer.footer.setVisibility(View.GONE);
                    }

                    DialogHelpers.showCount(outer.numbers, new StringBuilder(), "", outer.totalBids);
                    // The total is rebuilt from all stored amounts on every add. For example, amounts
                    // ["10", "20"] gives 30. A non-numeric amount throws NumberFormatException,
                    // and a sum above Integer.MAX_VALUE wraps around.
                    outer.totalAmount = 0;
                    for (int j = 0; j < outer.amounts.size(); j++) {
                        outer.totalAmount = outer.totalAmount + Integer.parseInt(outer.amounts.get(j));
                    }
                    ViewHelpers.showNumber(new StringBuilder(), outer.totalAmount, "", outer.totalAmountText);
                } else if (!ViewHelpers.isEmptyText(outer.right) && String.valueOf(outer.jodi_creator.get(i).charAt(1)).equals(outer.right.getText().toString())) {

                    outer.numbers.add(outer.jodi_creator.get(i));
                    DialogHelpers.addText(outer.amount_text, outer.amounts);
                    if (outer.gameType.equals("jodi")) {
                        outer.types.add("");
                    } else if (outer.session == 0) {
                        outer.types.add("OPEN");
                    } else {
                        outer.types.add("CLOSE");
                    }

                    BetsHistoryAdapter adapter = new BetsHistoryAdapter(outer.numbers, outer.amounts, outer.types, outer);
                    ViewHelpers.prepareRecycler(1, outer.recyclerView);
                    outer.recyclerView.setAdapter(adapter);

                    if (outer.numbers.size() > 0) {
                        outer.footer.setVisibility(View.VISIBLE);
                    } else {
                        outer.footer.setVisibility(View.GONE);
                    }

                    DialogHelpers.showCount(outer.numbers, new StringBuilder(), "", outer.totalBids);
                    outer.totalAmount = 0;
                    for (int j = 0; j < outer.amounts.size(); j++) {
                        outer.totalAmount = outer.totalAmount + Integer.parseInt(outer.amounts.get(j));
                    }
                    ViewHelpers.showNumber(new StringBuilder(), outer.totalAmount, "", outer.totalAmountText);
                }
            }
            // The inputs are cleared after the loop even when no entry matched, so a non-matching
            // digit is dropped without any message.
            outer.left.setText("");
            outer.right.setText("");
            outer.amount_text.setText("");
            outer.left.requestFocus();
        }
    }
            break;
        }
        case 13: {
            final fullsangam outer = (fullsangam) target;
            {
        // Both values must be in users and must not contain "Line" before any amount check runs;
        // otherwise only the toast below is shown.
        if (!outer.left.getText().toString().contains("Line")
                && !outer.right.getText().toString().contains("Line")
                && outer.users.contains(outer.right.getText().toString())
                && outer.users.contains(outer.left.getText().toString())) {
                        if (ViewHelpers.isEmptyText(outer.point_field)) {
                            outer.point_field.setError("Enter valid amount");
                        } else if (DialogHelpers.parseNumber(outer.point_field) < ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", outer.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet")) {
                            outer.point_field.setError("Enter amount between " + ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", outer.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
                        } else if (outer.left.getText().toString().isEmpty() || outer.left.getText().toString().isEmpty()) {
                            Toast.makeText(outer, "Enter valid number", Toast.LENGTH_SHORT).show();
                        } else if (outer.users.contains(outer.left.getText().toString()) && outer.users.contains(outer.right.getText().toString())) {
                            // One row joins both values as "left - right". Point_id gets an empty
                            // entry so it stays as long as numbers and amounts.
                            outer.numbers.add(outer.left.getText().toString() + " - " + outer.right.getText().toString());
                            DialogHelpers.addText(outer.point_field, outer.amounts);
                            outer.point_id.add("");
                            BetsHistoryAdapter adapter = new BetsHistoryAdapter(outer.numbers, outer.amounts, outer.point_id, outer);
                            ViewHelpers.prepareRecycler(1, outer.recyclerView);
                            outer.recyclerView.setAdapter(adapter);

                            if (outer.numbers.size() > 0) {
                                outer.card.setVisibility(View.VISIBLE);
                            } else {
                                outer.card.setVisibility(View.GONE);
                            }

                            DialogHelpers.showCount(outer.numbers, new StringBuilder(), "", outer.points_text);
                            outer.total = 0;
                            for (int j = 0; j < outer.amounts.size(); j++) {
                                outer.total = outer.total + Integer.parseInt(outer.amounts.get(j));
                            }
                            ViewHelpers.showNumber(new StringBuilder(), outer.total, "", outer.positions);
                            outer.point_field.setText("");
                            outer.left.setText("");
                            outer.right.setText("");
                            outer.point_field.clearFocus();
                            outer.left.requestFocus();
                        }
        } else {
            Toast.makeText(outer, "Please select A valid number", Toast.LENGTH_SHORT).show();
        }
    }
            break;
        }
        case 14: {
            final group_jodi outer = (group_jodi) target;
            {
        // Type1 0 marks user as the selected tab; the colours below show it as active and dept as
        // inactive.
        outer.type1 = 0;
        outer.user.setTextColor(outer.getResources().getColor(R.color.accent));
        outer.user.setBackground(outer.getResources().getDrawable(R.drawable.login_button_round));
        outer.dept.setTextColor(outer.getResources().getColor(R.color.md_white_1000));
        outer.dept.setBackground(outer.getResources().getDrawable(R.drawable.button_gray_round));

        // When type is "1" the lists are kept and only the button colours change.
        if (!outer.type.equals("1")) {
            outer.numbers.clear();
            outer.amounts.clear();
            outer.types.clear();

            BetsHistoryAdapter adapter = new BetsHistoryAdapter(outer.numbers, outer.amounts, outer.types, outer);
            ViewHelpers.prepareRecycler(1, outer.recyclerView);
            outer.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // The lists were just cleared, so this always hides the card and sets the total to 0.
            if (outer.numbers.size() > 0) {
                outer.card.setVisibility(View.VISIBLE);
            } else {
                outer.card.setVisibility(View.GONE);
            }

            DialogHelpers.showCount(outer.numbers, new StringBuilder(), "", outer.points);
            outer.total = 0;
            for (int j = 0; j < outer.amounts.size(); j++) {
                outer.total = outer.total + Integer.parseInt(outer.amounts.get(j));
            }
            ViewHelpers.showNumber(new StringBuilder(), outer.total, "", outer.positions);
        }
    }
            break;
        }
        case 15: {
            final halfsangam outer = (halfsangam) target;
            {
        // The intent must carry a "type" extra, or this throws NullPointerException. For type "1"
        // only the right value must be in users; otherwise only the left value must be.
        if (outer.getIntent().getStringExtra("type").equals("1")) {
            if (outer.left.getText().toString().contains("Line")
                    || outer.right.getText().toString().contains("Line")
                    || !outer.users.contains(outer.right.getText().toString())) {
                Toast.makeText(outer, "Please select A valid number", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (outer.left.getText().toString().contains("Line")
                    || outer.right.getText().toString().contains("Line")
                    || !outer.users.contains(outer.left.getText().toString())) {
                Toast.makeText(outer, "Please select A valid number", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (ViewHelpers.isEmptyText(outer.wallet)) {
            outer.wallet.setError("Enter valid amount");
        } else if (DialogHelpers.parseNumber(outer.wallet) < ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", outer.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet")) {
            outer.wallet.setError("Enter amount between " + ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", outer.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
        } else {
            if (outer.left.getText().toString().isEmpty() || outer.right.getText().toString().isEmpty()) {
                Toast.makeText(outer, "Enter valid number", Toast.LENGTH_SHORT).show();
            } else if (!(outer.left.getText().toString().length() == 3 && !outer.users.contains(outer.left.getText().toString())
                    || outer.right.getText().toString().length() == 3 && !outer.users.contains(outer.right.getText().toString()))) {
                // Numbers, amounts and game_type each get one item per add, so the adapter's
                // three lists stay the same length.
                outer.numbers.add(outer.left.getText().toString() + " - " + outer.right.getText().toString());
                DialogHelpers.addText(outer.wallet, outer.amounts);
                outer.game_type.add("");
                BetsHistoryAdapter adapter = new BetsHistoryAdapter(outer.numbers, outer.amounts, outer.game_type, outer);
                ViewHelpers.prepareRecycler(1, outer.recyclerView);
                outer.recyclerView.setAdapter(adapter);

                if (outer.numbers.size() > 0) {
                    outer.card.setVisibility(View.VISIBLE);
                } else {
                    outer.card.setVisibility(View.GONE);
                }

                DialogHelpers.showCount(outer.numbers, new StringBuilder(), "", outer.points);
                outer.total = 0;
                for (int j = 0; j < outer.amounts.size(); j++) {
                    outer.total = outer.total + Integer.parseInt(outer.amounts.get(j));
                }
                ViewHelpers.showNumber(new StringBuilder(), outer.total, "", outer.positions);
                outer.wallet.setText("");
                outer.left.setText("");
                outer.right.setText("");
                outer.wallet.clearFocus();
                outer.left.requestFocus();
            }
        }
    }
            break;
        }
        case 16: {
            final jodi_bulk outer = (jodi_bulk) target;
            {
        outer.finish();
    }
            break;
        }
        case 17: {
            final login outer = (login) target;
            {
        // The mobile number is checked before the password, so only one error is shown at a time.
        if (ViewHelpers.isEmptyText(outer.mobileInput)) {
            outer.mobileInput.setError("Enter mobile number");
        } else if (ViewHelpers.isEmptyText(outer.passwordInput)) {
            outer.passwordInput.setError("Enter password");
        } else {
            // The progress dialog is shown before the request is queued, so it is visible while
            // the login is in flight.
            outer.progressDialog = new ProgressDialogHelper(outer);
            outer.progressDialog.showProgress();

                    // A queue is obtained on each click that passes validation; repeated taps
                    // queue repeated login requests.
                    RequestQueue queue = Volley
                            .newRequestQueue(outer.getApplicationContext());
                    LoginRequest jsObjRequest = new LoginRequest(outer, UrlBuilder.buildUrl(new StringBuilder(), AppConfig.baseUrl, "login"), new LoginResponseListener(outer), new ListenerAdapter(18,outer));
                    jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(jsObjRequest);
        }
    }
            break;
        }
        case 18: {
            final manual_deposit outer = (manual_deposit) target;
            {
        outer.onBackPressed();
    }
            break;
        }
        case 19: {
            final passbook outer = (passbook) target;
            {
        outer.onBackPressed();
    }
            break;
        }
        case 20: {
            final rate outer = (rate) target;
            {
        outer.startActivity(new Intent(outer.getApplicationContext(), funds.class));
        outer.finish();
    }
            break;
        }
        case 21: {
            final starline_games outer = (starline_games) target;
            {
        outer.resetSelection();
        // The current singleList is passed as is. Open_av is "0" here, while the jodi route sends
        // "1".
        Intent intent = new Intent(outer, main_bulk.class).putExtra("market", outer.marketName).putExtra("game", "single").putExtra("list", outer.singleList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("timing", outer.timing).putExtra("open_av","0");
        outer.startActivity(intent);
    }
            break;
        }
        // Every kind outside 0 to 21, including negative values, lands here and treats target as
        // thankyou.
        default: {
            final thankyou outer = (thankyou) target;
            {
        // An empty name sends the user to MainActivity with no extras; any other name opens games
        // with the market and open/close flags. A null name throws NullPointerException.
        Intent starline = new Intent(outer, outer.name.equals("") ? MainActivity.class : games.class);
        if (!outer.name.equals("")) {
            starline.putExtra("is_open", outer.is_open);
            starline.putExtra("is_close", outer.is_close);
            starline.putExtra("market", outer.name);
        }
        starline.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        outer.startActivity(starline);
        // Finishing removes the thank-you screen, so Back from the next screen does not show it
        // again.
        outer.finish();
    }
        }
        }
    }
}
