/*
 * Routes taps from many screens to per-screen handling chosen by an integer action code fixed when
 * the listener is built. Each case casts the stored host to the one activity type it expects and
 * reads or writes that activity's public fields directly. Depending on the case, it switches the
 * open/close session tabs, checks bet amounts, builds the numbers, amounts and types lists shown
 * in a RecyclerView, launches other screens, sends a username login through Volley, or restores an
 * account after an OTP check. The bet-building cases keep those three lists the same length
 * because the adapters and totals read them by index. Any code outside 0 to 25 falls to the
 * thankyou handling in the default branch.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.RequestErrorListener;
import app.callbacks2.RequestSuccessListener;
import app.util.UrlBuilder;

import com.lion47.R;
import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.ChatStart;
import com.sara777.androidmatkaa.CrossingJodi;
import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.FamilySangam;
import com.sara777.androidmatkaa.ForgotPassword;
import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.ReoverAccount;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.Videos;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.WithdrawRequests;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.earn;
import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.thankyou;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

// Shared click listener for many screens; the action code selects which
// screen's handler runs against the given host context.
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Picks which case of onClick runs. It never changes after construction, so one instance
     * always performs the same action for its button.
     */
    public final int action;
    /**
     * Its concrete class must match the action code, because each case casts it to one specific
     * activity. A mismatch only shows up as a ClassCastException when the button is tapped, not
     * when the listener is created.
     */
    public final Context host;

    /**
     * Stores both values without checking them, so pairing a host with its code is left to the
     * caller. For example, code 8 needs a LoginUsername host and code 25 a starline_timings host.
     */
    public ClickActionListener(Context host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * Each case ends in break, so a tap runs the handling for exactly one screen.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            // Code 0 selects the close session (session 1) on AllinOne. The close button gets the
            // accent colour and the rounded login background while the open button is greyed, so
            // the highlighted button matches the stored session.
            case 0: {
                AllinOne a = (AllinOne) host;
                a.session = 1;
                a.closeButton.setTextColor(a.getResources().getColor(R.color.accent));
                a.closeButton.setBackground(a.getResources().getDrawable(R.drawable.login_button_round));
                a.openButton.setTextColor(a.getResources().getColor(R.color.md_white_1000));
                a.openButton.setBackground(a.getResources().getDrawable(R.drawable.button_gray_round));
                break;
            }
            case 1: {
                ChatList ctx = (ChatList) host;
                // Code 1 opens a new chat screen from the chat list.
                ctx.startActivity(new Intent(ctx, ChatStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 2: {
                ChatStart ctx = (ChatStart) host;
                // Code 2 makes the button behave like the system back key.
                ctx.onBackPressed();
                break;
            }
            case 3: {
                CrossingJodi ctx = (CrossingJodi) host;
                // Rejects an empty amount, or one below the value that storedNumber returns for
                // the "min_bet" preference (AppConfig.minBet is passed in as well). The same value
                // is computed again to build the error text.
                if (androidx.fragment.app.ViewHelpers.isEmptyText(ctx.amountInput)
                        || androidx.activity.DialogHelpers.parseNumber(ctx.amountInput) < androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", ctx.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet")) {
                    ctx.amountInput.setError("Enter amount between " + androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", ctx.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
                } else {
                    // Each ticked digit box calls addJodisFrom with its digit, checked from 0 to
                    // 9. Ticking 2 and 7 calls it with "2" and then "7"; with no box ticked,
                    // nothing is added.
                    if (ctx.digit0Box.isChecked()) ctx.addJodisFrom("0");
                    if (ctx.digit1Box.isChecked()) ctx.addJodisFrom("1");
                    if (ctx.digit2Box.isChecked()) ctx.addJodisFrom("2");
                    if (ctx.digit3Box.isChecked()) ctx.addJodisFrom("3");
                    if (ctx.digit4Box.isChecked()) ctx.addJodisFrom("4");
                    if (ctx.digit5Box.isChecked()) ctx.addJodisFrom("5");
                    if (ctx.digit6Box.isChecked()) ctx.addJodisFrom("6");
                    if (ctx.digit7Box.isChecked()) ctx.addJodisFrom("7");
                    if (ctx.digit8Box.isChecked()) ctx.addJodisFrom("8");
                    if (ctx.digit9Box.isChecked()) ctx.addJodisFrom("9");
                }
                break;
            }
            case 4: {
                DelhiGames ctx = (DelhiGames) host;
                // The list is cleared before fillJodiList so repeated taps don't pile up entries.
                // The result goes to group_jodi as the "list" extra, with game "jodi" and open_av
                // always "1".
                ctx.jodiList.clear();
                ctx.fillJodiList();
                ctx.startActivity(new Intent(ctx, group_jodi.class).putExtra("market", ctx.marketName).putExtra("game", "jodi").putExtra("list", ctx.jodiList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
                break;
            }
            case 5: {
                Context ctx = (DelhiJodiMarkets) host;
                // Code 5 opens result history with the type extra set to "jackpot".
                ctx.startActivity(new Intent(ctx, ResultHistory.class).putExtra("type", "jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 6: {
                FamilySangam ctx = (FamilySangam) host;
                // Input containing "Line" is checked first, so its toast wins over the amount and
                // empty-field checks when several problems exist at once.
                if (ctx.openPannaInput.getText().toString().contains("Line") || ctx.closePannaInput.getText().toString().contains("Line")) {
                    Toast.makeText(ctx, "Please enter A valid number", Toast.LENGTH_SHORT).show();
                } else if (androidx.fragment.app.ViewHelpers.isEmptyText(ctx.amountInput)) {
                    ctx.amountInput.setError("Enter valid amount");
                } else if (ctx.openPannaInput.getText().toString().isEmpty() || ctx.closePannaInput.getText().toString().isEmpty()) {
                    Toast.makeText(ctx, "Enter valid number", Toast.LENGTH_SHORT).show();
                } else {
                    String firstPanna = ctx.openPannaInput.getText().toString();
                    String secondPanna = ctx.closePannaInput.getText().toString();
                    // All three lists are cleared, so each valid tap replaces the earlier rows
                    // instead of adding to them.
                    ctx.numbers.clear();
                    ctx.amounts.clear();
                    ctx.types.clear();
                    // familyOf is applied twice: first to the typed panna, then to the first entry
                    // of that result, and the pannas from the second call are what get paired. An
                    // empty first result marks that input as invalid and adds no rows.
                    String[] firstFamily = FamilySangam.familyOf(firstPanna);
                    if (firstFamily.length > 0) {
                        String[] firstPannas = FamilySangam.familyOf(firstFamily[0]);
                        String[] secondFamily = FamilySangam.familyOf(secondPanna);
                        if (secondFamily.length > 0) {
                            String[] secondPannas = FamilySangam.familyOf(secondFamily[0]);
                            // Pairs every panna of the first family with every panna of the second
                            // as "first - second", each with the same typed amount and an empty
                            // type. Families of 3 and 4 pannas with amount 10 give 12 rows and a
                            // total of 120.
                            for (String first : firstPannas) {
                                for (String second : secondPannas) {
                                    ctx.numbers.add(first + " - " + second);
                                    ctx.amounts.add(ctx.amountInput.getText().toString());
                                    ctx.types.add("");
                                }
                            }
                            BetsHistoryAdapter betsHistoryAdapter = new BetsHistoryAdapter(ctx.numbers, ctx.amounts, ctx.types, ctx);
                            androidx.fragment.app.ViewHelpers.prepareRecycler(1, ctx.recyclerView);
                            ctx.recyclerView.setAdapter(betsHistoryAdapter);
                            // The footer with the counts is hidden whenever no rows were produced.
                            ctx.footer.setVisibility(ctx.numbers.isEmpty() ? View.GONE : View.VISIBLE);
                            androidx.activity.DialogHelpers.showCount(ctx.numbers, new StringBuilder(), "", ctx.totalBids);
                            // The total is rebuilt from zero by parsing and summing every amount
                            // string, rather than adding to the previous total.
                            ctx.total = 0;
                            for (int i = 0; i < ctx.amounts.size(); i++) {
                                ctx.total += Integer.parseInt(ctx.amounts.get(i));
                            }
                            androidx.fragment.app.ViewHelpers.showNumber(new StringBuilder(), ctx.total, "", ctx.totalAmountText);
                            // The inputs are cleared and focus returns to the open panna, ready
                            // for the next pair. The break below leaves the whole switch directly.
                            ctx.amountInput.setText("");
                            ctx.openPannaInput.setText("");
                            ctx.closePannaInput.setText("");
                            ctx.amountInput.clearFocus();
                            ctx.openPannaInput.requestFocus();
                            break;
                        } else {
                            ctx.closePannaInput.setError("Enter Valid Number");
                        }
                    } else {
                        ctx.openPannaInput.setError("Enter Valid Number");
                    }
                }
                break;
            }
            case 7: {
                ((Activity) host).onBackPressed();
                break;
            }
            case 8: {
                LoginUsername ctx = (LoginUsername) host;
                // The username must not be empty before any request is made.
                if (androidx.fragment.app.ViewHelpers.isEmptyText(ctx.nameInput)) {
                    ctx.nameInput.setError("Enter username");
                } else {
                    // The progress indicator is shown before the request is queued. Both the
                    // success and the error listener receive this same helper.
                    ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(ctx);
                    progressDialogHelper.showProgress();
                    RequestQueue requestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
                    // The URL is AppConfig.baseUrl joined with "login_username.php". The success
                    // and error listeners get their own codes, 6 and 8, to pick their handling.
                    Request<?> loginRequest = new LoginUsernameRequest(ctx, UrlBuilder.buildUrl(new StringBuilder(), AppConfig.baseUrl, "login_username.php"), new RequestSuccessListener(ctx, 6, progressDialogHelper), new RequestErrorListener(ctx, 8, progressDialogHelper));
                    // The retry policy uses an initial timeout of 0 ms, with Volley's default
                    // retry count and backoff multiplier.
                    loginRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(loginRequest);
                }
                break;
            }
            case 9: {
                OddEven ctx = (OddEven) host;
                // Code 9 selects the close session on OddEven. Here the open tab is greyed and the
                // close tab highlighted, the same styling as code 0.
                ctx.session = 1;
                ctx.openTab.setTextColor(ctx.getResources().getColor(R.color.md_white_1000));
                ctx.openTab.setBackground(ctx.getResources().getDrawable(R.drawable.button_gray_round));
                ctx.closeTab.setTextColor(ctx.getResources().getColor(R.color.accent));
                ctx.closeTab.setBackground(ctx.getResources().getDrawable(R.drawable.login_button_round));
                break;
            }
            case 10: {
                RedBracket ctx = (RedBracket) host;
                if (androidx.fragment.app.ViewHelpers.isEmptyText(ctx.amountInput)
                        || androidx.activity.DialogHelpers.parseNumber(ctx.amountInput) < androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", ctx.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet")) {
                    ctx.amountInput.setError("Enter amount between " + androidx.fragment.app.ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", ctx.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
                } else {
                    // When half bracket is ticked, ten pairs whose digits differ by five are added
                    // (05, 16, … 94); otherwise the ten doubled digits 00 to 99. Either branch
                    // adds exactly ten numbers, and the lists aren't cleared, so another tap
                    // appends ten more.
                    if (ctx.halfBracketBox.isChecked()) {
                        androidx.activity.DialogHelpers.addAll(ctx.numbers, "05", "16", "27", "38");
                        androidx.activity.DialogHelpers.addAll(ctx.numbers, "49", "50", "61", "72");
                        ctx.numbers.add("83");
                        ctx.numbers.add("94");
                    } else {
                        androidx.activity.DialogHelpers.addAll(ctx.numbers, "00", "11", "22", "33");
                        androidx.activity.DialogHelpers.addAll(ctx.numbers, "44", "55", "66", "77");
                        ctx.numbers.add("88");
                        ctx.numbers.add("99");
                    }
                    // One amount entry per added bracket
                    for (int i = 0; i < 10; i++) {
                        androidx.activity.DialogHelpers.addText(ctx.amountInput, ctx.amounts);
                    }
                    // Ten empty types match the ten numbers and ten amounts just added, keeping
                    // all three lists aligned by index for the adapter.
                    androidx.activity.DialogHelpers.addAll(ctx.types, "", "", "", "");
                    androidx.activity.DialogHelpers.addAll(ctx.types, "", "", "", "");
                    ctx.types.add("");
                    ctx.types.add("");
                    BetsHistoryAdapter betsHistoryAdapter = new BetsHistoryAdapter(ctx.numbers, ctx.amounts, ctx.types, ctx);
                    androidx.fragment.app.ViewHelpers.prepareRecycler(1, ctx.recyclerView);
                    ctx.recyclerView.setAdapter(betsHistoryAdapter);
                    ctx.footer.setVisibility(ctx.numbers.size() > 0 ? View.VISIBLE : View.GONE);
                    androidx.activity.DialogHelpers.showCount(ctx.numbers, new StringBuilder(), "", ctx.totalBids);
                    // The total sums every amount in the list, including rows from earlier taps.
                    // Two taps at amount 10 give 20 rows and a total of 200.
                    ctx.totalAmount = 0;
                    for (int i = 0; i < ctx.amounts.size(); i++) {
                        ctx.totalAmount += Integer.parseInt(ctx.amounts.get(i));
                    }
                    androidx.fragment.app.ViewHelpers.showNumber(new StringBuilder(), ctx.totalAmount, "", ctx.totalAmountText);
                }
                break;
            }
            case 11: {
                ReoverAccount ctx = (ReoverAccount) host;
                // Nothing happens until an OTP value has been set on the screen.
                if (ctx.otp == null) break;
                // The typed OTP must be exactly four characters. A three-digit entry gets the same
                // "Enter OTP" toast as an empty field.
                if (androidx.fragment.app.ViewHelpers.isEmptyText(ctx.otpInput) || ctx.otpInput.getText().toString().length() != 4) {
                    Toast.makeText(ctx, "Enter OTP", Toast.LENGTH_SHORT).show();
                } else if (ctx.otpInput.getText().toString().equals(ctx.otp)) {
                    // The 4-digit MPIN is checked only after the OTP matches, so a wrong OTP never
                    // reaches the MPIN error.
                    if (ctx.mpinInput.getText().length() == 4) {
                        LockApplication.locked = Boolean.FALSE;
                        // Each putString is applied at once. If recoveryData lacks a key,
                        // getString throws JSONException and the later puts are skipped. For
                        // example, a missing "name" leaves mobile and login saved but not name,
                        // session or mpin; after the toast, the flow still goes on to
                        // MainActivity.
                        android.content.SharedPreferences.Editor edit = ctx.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                        try {
                            edit.putString("mobile", ctx.recoveryData.getString("mobile")).apply();
                            edit.putString("login", "true").apply();
                            edit.putString("name", ctx.recoveryData.getString("name")).apply();
                            edit.putString("session", ctx.recoveryData.getString("session")).apply();
                            edit.putString("mpin", ctx.mpinInput.getText().toString()).apply();
                        } catch (org.json.JSONException e) {
                            Toast.makeText(ctx, "Facing some error on recovering the account, try again or login", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        // NEW_TASK with CLEAR_TOP starts MainActivity, and finish() then removes
                        // the recovery screen from the back stack.
                        Intent intent = new Intent(ctx.getApplicationContext(), MainActivity.class);
                        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(intent);
                        ctx.finish();
                    } else {
                        ctx.mpinInput.setError("Enter 4 digit MPIN");
                    }
                } else {
                    // This toast uses the activity's context field rather than ctx itself.
                    Toast.makeText(ctx.context, "Invalid OTP", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 12: {
                SpMotor ctx = (SpMotor) host;
                // Code 12 selects the open session (session 0) on SpMotor using plain colours. The
                // add button is reset to the primary colour first, so the closed check below can
                // still turn it grey.
                ctx.session = 0;
                ctx.openTab.setTextColor(ctx.getResources().getColor(R.color.md_white_1000));
                ctx.openTab.setBackgroundColor(ctx.getResources().getColor(R.color.primary));
                ctx.closeTab.setTextColor(ctx.getResources().getColor(R.color.font));
                ctx.closeTab.setBackgroundColor(ctx.getResources().getColor(R.color.gray));
                ctx.addButton.setBackgroundColor(ctx.getResources().getColor(R.color.primary));
                // When open bidding is not "1", pending bets are dropped, the list is shown empty
                // with the footer hidden, and the add button reads "Bidding closed".
                if (!ctx.openAvailable.equals("1")) {
                    ctx.numbers.clear();
                    ctx.amounts.clear();
                    ctx.types.clear();
                    BetsHistoryAdapter betsHistoryAdapter = new BetsHistoryAdapter(ctx.numbers, ctx.amounts, ctx.types, ctx);
                    androidx.fragment.app.ViewHelpers.prepareRecycler(1, ctx.recyclerView);
                    ctx.recyclerView.setAdapter(betsHistoryAdapter);
                    betsHistoryAdapter.notifyDataSetChanged();
                    ctx.footer.setVisibility(ctx.numbers.size() > 0 ? View.VISIBLE : View.GONE);
                    androidx.activity.DialogHelpers.showCount(ctx.numbers, new StringBuilder(), "", ctx.totalBids);
                    ctx.addButton.setText("Bidding closed");
                    ctx.addButton.setBackgroundColor(ctx.getResources().getColor(R.color.gray));
                }
                break;
            }
            case 13: {
                ((Videos) host).finish();
                break;
            }
            case 14: {
                Context ctx = (Wallet) host;
                ctx.startActivity(new Intent(ctx, GameHistory.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 15: {
                WithdrawDetails ctx = (WithdrawDetails) host;
                ctx.startActivity(new Intent(ctx.getApplicationContext(), my_bids.class));
                ctx.finish();
                break;
            }
            case 16: {
                WithdrawRequests ctx = (WithdrawRequests) host;
                ctx.onBackPressed();
                break;
            }
            case 17: {
                choice_pana_spdp ctx = (choice_pana_spdp) host;
                // Code 17 does the same open-session switch for choice_pana_spdp, styled with
                // drawables. When open bidding is unavailable it also recomputes the total, which
                // is 0 after clearing.
                ctx.session = 0;
                ctx.openTab.setTextColor(ctx.getResources().getColor(R.color.accent));
                ctx.openTab.setBackground(ctx.getResources().getDrawable(R.drawable.login_button_round));
                ctx.closeTab.setTextColor(ctx.getResources().getColor(R.color.md_white_1000));
                ctx.closeTab.setBackground(ctx.getResources().getDrawable(R.drawable.button_gray_round));
                if (!ctx.openAvailable.equals("1")) {
                    ctx.numbers.clear();
                    ctx.amounts.clear();
                    ctx.types.clear();
                    BetsHistoryAdapter betsHistoryAdapter = new BetsHistoryAdapter(ctx.numbers, ctx.amounts, ctx.types, ctx);
                    androidx.fragment.app.ViewHelpers.prepareRecycler(1, ctx.recyclerView);
                    ctx.recyclerView.setAdapter(betsHistoryAdapter);
                    betsHistoryAdapter.notifyDataSetChanged();
                    ctx.footer.setVisibility(ctx.numbers.size() > 0 ? View.VISIBLE : View.GONE);
                    androidx.activity.DialogHelpers.showCount(ctx.numbers, new StringBuilder(), "", ctx.totalBids);
                    ctx.totalAmount = 0;
                    for (int i = 0; i < ctx.amounts.size(); i++) {
                        ctx.totalAmount += Integer.parseInt(ctx.amounts.get(i));
                    }
                    androidx.fragment.app.ViewHelpers.showNumber(new StringBuilder(), ctx.totalAmount, "", ctx.totalAmountText);
                }
                break;
            }
            case 18: {
                digit_based_jodi ctx = (digit_based_jodi) host;
                // The tap does nothing while no bets have been added.
                if (ctx.numbers.size() > 0) {
                    // The balance check against totalAmount decides between showing the
                    // confirmation dialog and showing the error dialog.
                    if (AppConfig.hasEnoughBalance(ctx, ctx.totalAmount)) {
                        ctx.numbersText = "";
                        ctx.typesText = "";
                        // The comma-joined strings are stored on the activity for the submit step;
                        // numbers "12" and "34" become "12,34".
                        ctx.numbersText = TextUtils.join(",", ctx.numbers);
                        TextUtils.join(",", ctx.amounts);
                        ctx.typesText = TextUtils.join(",", ctx.types);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                        View dialogView = LayoutInflater.from(ctx).inflate(R.layout.bet_confirm, null);
                        builder.setView(dialogView);
                        builder.setCancelable(true);
                        android.app.AlertDialog dialog = builder.create();
                        TextView title = (TextView) dialogView.findViewById(R.id.title);
                        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler);
                        TextView totalBids = (TextView) dialogView.findViewById(R.id.total_bid);
                        TextView totalAmount = (TextView) dialogView.findViewById(R.id.total_amount);
                        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
                        TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                        TextView balanceBefore = (TextView) dialogView.findViewById(R.id.before_deduction);
                        TextView balanceAfter = (TextView) dialogView.findViewById(R.id.after_deduction);
                        // The title is the market name plus the current date in dd-MMM-yyyy format
                        // for the default locale.
                        Date time = Calendar.getInstance().getTime();
                        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
                        title.setText(ctx.market + " - " + date);
                        totalBids.setText(ctx.numbers.size() + "");
                        totalAmount.setText(ctx.totalAmount + "");
                        // The balance before and after deducting totalAmount both come from
                        // AppConfig helpers.
                        balanceBefore.setText(AppConfig.getWalletBalance(ctx));
                        balanceAfter.setText(AppConfig.getBalanceAfterDeduction(ctx, ctx.totalAmount));
                        BetsConfirmAdapter betsConfirmAdapter = new BetsConfirmAdapter(ctx.numbers, ctx.amounts, ctx.types);
                        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(ctx));
                        recyclerView.setAdapter(betsConfirmAdapter);
                        // Submit hands the dialog to ConfirmClickListener with code 9, while
                        // cancel only dismisses it.
                        submit.setOnClickListener(new ConfirmClickListener(ctx, 9, dialog));
                        cancel.setOnClickListener(new DialogDismissListener(dialog, 9));
                        // The transparent window lets the inflated layout's own background and
                        // shape show.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                    } else {
                        // With too little balance, an error dialog with a close button is shown
                        // instead of the confirmation.
                        AlertDialog.Builder errorBuilder = new AlertDialog.Builder(ctx);
                        View errorView = LayoutInflater.from(ctx).inflate(R.layout.msg_dialog_error, null);
                        TextView close = (TextView) errorView.findViewById(R.id.close);
                        errorView.findViewById(R.id.msg);
                        android.app.AlertDialog errorDialog = androidx.activity.DialogHelpers.createDialog(errorBuilder, errorView, false);
                        close.setOnClickListener(new AlertDismissListener(errorDialog, 10));
                        errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        errorDialog.show();
                    }
                }
                break;
            }
            case 19: {
                ((earn) host).finish();
                break;
            }
            case 20: {
                group_jodi ctx = (group_jodi) host;
                // Code 20 selects the close session on group_jodi, then refreshes the footer, the
                // bid count and the total from the current lists.
                ctx.session = 1;
                ctx.closeTab.setTextColor(ctx.getResources().getColor(R.color.accent));
                ctx.closeTab.setBackground(ctx.getResources().getDrawable(R.drawable.login_button_round));
                ctx.openTab.setTextColor(ctx.getResources().getColor(R.color.md_white_1000));
                ctx.openTab.setBackground(ctx.getResources().getDrawable(R.drawable.button_gray_round));
                ctx.footer.setVisibility(ctx.numbers.size() > 0 ? View.VISIBLE : View.GONE);
                androidx.activity.DialogHelpers.showCount(ctx.numbers, new StringBuilder(), "", ctx.totalBids);
                ctx.total = 0;
                for (int i = 0; i < ctx.amounts.size(); i++) {
                    ctx.total += Integer.parseInt(ctx.amounts.get(i));
                }
                androidx.fragment.app.ViewHelpers.showNumber(new StringBuilder(), ctx.total, "", ctx.totalAmountText);
                break;
            }
            case 21: {
                jodi_bulk ctx = (jodi_bulk) host;
                // Code 21 selects the open session on jodi_bulk. When open bidding is unavailable
                // it clears and redraws the list but, unlike code 17, leaves the footer and total
                // text as they were.
                ctx.session = 0;
                ctx.openTab.setTextColor(ctx.getResources().getColor(R.color.accent));
                ctx.openTab.setBackground(ctx.getResources().getDrawable(R.drawable.login_button_round));
                ctx.closeTab.setTextColor(ctx.getResources().getColor(R.color.md_white_1000));
                ctx.closeTab.setBackground(ctx.getResources().getDrawable(R.drawable.button_gray_round));
                if (!ctx.openAvailable.equals("1")) {
                    ctx.numbers.clear();
                    ctx.amounts.clear();
                    ctx.types.clear();
                    BetsHistoryAdapter betsHistoryAdapter = new BetsHistoryAdapter(ctx.numbers, ctx.amounts, ctx.types, ctx);
                    androidx.fragment.app.ViewHelpers.prepareRecycler(1, ctx.recyclerView);
                    ctx.recyclerView.setAdapter(betsHistoryAdapter);
                    betsHistoryAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 22: {
                Context ctx = (login) host;
                ctx.startActivity(new Intent(ctx, ForgotPassword.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 23: {
                Context ctx = (rate) host;
                // The contact URL from AppConfig is opened with ACTION_VIEW, so the system picks
                // an app able to handle it.
                String data = AppConfig.getContactUrl(ctx.getApplicationContext());
                Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(data));
                ctx.startActivity(intent);
                break;
            }
            case 24: {
                single_bet ctx = (single_bet) host;
                // Code 24 repeats the code 21 open-session handling for single_bet.
                ctx.session = 0;
                ctx.openTab.setTextColor(ctx.getResources().getColor(R.color.accent));
                ctx.openTab.setBackground(ctx.getResources().getDrawable(R.drawable.login_button_round));
                ctx.closeTab.setTextColor(ctx.getResources().getColor(R.color.md_white_1000));
                ctx.closeTab.setBackground(ctx.getResources().getDrawable(R.drawable.button_gray_round));
                if (!ctx.openAvailable.equals("1")) {
                    ctx.numbers.clear();
                    ctx.amounts.clear();
                    ctx.types.clear();
                    BetsHistoryAdapter betsHistoryAdapter = new BetsHistoryAdapter(ctx.numbers, ctx.amounts, ctx.types, ctx);
                    androidx.fragment.app.ViewHelpers.prepareRecycler(1, ctx.recyclerView);
                    ctx.recyclerView.setAdapter(betsHistoryAdapter);
                    betsHistoryAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 25: {
                SwitchCompat toggle = ((starline_timings) host).notificationSwitch;
                // Code 25 inverts the notification switch's current checked state.
                toggle.setChecked(!toggle.isChecked());
                break;
            }
            default: {
                // Every unmatched code ends here with a thankyou host. An empty market returns to
                // MainActivity; otherwise games reopens with the is_open, is_close and market
                // extras, and the thankyou screen finishes.
                thankyou ctx = (thankyou) host;
                Intent intent = ctx.market.equals("") ? new Intent(ctx, MainActivity.class) : new Intent(ctx, games.class).putExtra("is_open", ctx.isOpen).putExtra("is_close", ctx.isClose).putExtra("market", ctx.market);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
                ctx.finish();
                break;
            }
        }
    }
}
