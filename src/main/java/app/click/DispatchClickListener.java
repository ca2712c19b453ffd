/*
 * Routes one click to one of many screen actions. The constructor stores kind and target, and
 * onClick switches on kind, casts target to the type that case expects, and acts on it. The
 * bet-entry cases check a typed number and amount, add one or more bets to the target's parallel
 * numbers, amounts and types lists, rebuild the list adapter and refresh the count and total.
 * Other cases switch an open/close session highlight, open a dialog, start another activity or
 * finish the current one. A target of the wrong type for its kind throws ClassCastException at the
 * cast.
 */
package app.click;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.ViewHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.ChatScreen;
import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.DepositHistory;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.ReoverAccount;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.earn;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.signup;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.starline_timings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.ui.AlertDismissListener;
import app.ui.AppConfig;
import app.ui.BetsConfirmAdapter;
import app.ui.BetsHistoryAdapter;
import app.ui.ConfirmClickListener;
import app.ui.AlertCloseListener;
import app.ui.DialogDismissListener;
import app.ui.SendMessageListener;

/**
 * Holds no state besides its two final fields, so every click reads the target's fields as they
 * are at that moment, not as they were at construction.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Values 0 to 20 each have their own case, and every other value, negatives included, goes to
     * the default branch.
     */
    public final int kind;
    /**
     * Typed as Object because each case casts it to a different screen type, and the cast happens
     * on every click, not at construction.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Only the group_jodi case reads this as the session text for an open session; the
        // AllinOne case writes its own "OPEN" literal.
        String openLabel = "OPEN";
        switch (kind) {
            case 0:
                // The target is passed straight to the static c_2.a, and this case does no work of
                // its own.
                androidx.media3.ui.c_2.a((androidx.media3.ui.c_2) target);
                return;
            case 1:
                androidx.media3.ui.c_2.f_2 settingHolder = (androidx.media3.ui.c_2.f_2) target;
                int unusedHolderValue = androidx.media3.ui.c_2.f_2.N;
                // The holder's position picks the branch: 0 selects v, 1 selects x, and any other
                // value only calls z.dismiss() and returns without reaching e.
                int settingPosition = settingHolder.c();
                androidx.media3.ui.c_2 controlView = settingHolder.this$0;
                View anchorView = controlView.O;
                RecyclerView.Adapter settingsAdapter;
                if (settingPosition != 0) {
                    if (settingPosition != 1) {
                        controlView.z.dismiss();
                        return;
                    }
                    // getClass() is called here only for its effect of throwing
                    // NullPointerException when O is null, before e is reached.
                    anchorView.getClass();
                    settingsAdapter = controlView.x;
                } else {
                    anchorView.getClass();
                    settingsAdapter = controlView.v;
                }
                // Both non-dismiss branches meet here, passing the chosen adapter and O to e.
                controlView.e(settingsAdapter, anchorView);
                return;
            case 2:
                // Checks run in a fixed order: the number check, then membership of its text in numberList,
                // then the amount check, then the minimum amount. A failure in the first two sets the
                // error on numberInput. A failure in the last two sets it on amountInput.
                AllinOne allinOne = (AllinOne) target;
                if (!ViewHelpers.isEmptyText(allinOne.numberInput)) {
                    if (allinOne.numberList.contains(allinOne.numberInput.getText().toString())) {
                        if (!ViewHelpers.isEmptyText(allinOne.amountInput)) {
                            // Only a lower bound is tested. parseNumber on amountInput is compared
                            // with what storedNumber returns when given AppConfig.minBet, the
                            // "cuevasoft" preferences and the key "min_bet", and an amount equal
                            // to that minimum passes.
                            if (androidx.activity.DialogHelpers.parseNumber(allinOne.amountInput) >= ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", allinOne.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet")) {
                                // numbers, amounts and types are parallel lists: index k in each describes the
                                // same bet. Every successful entry appends exactly one item to
                                // each list.
                                ArrayList<String> numbers = allinOne.numbers;
                                androidx.activity.DialogHelpers.addText(allinOne.numberInput, numbers);
                                ArrayList<String> amounts = allinOne.amounts;
                                androidx.activity.DialogHelpers.addText(allinOne.amountInput, amounts);
                                ArrayList<String> sessions = allinOne.types;
                                // A "jodi" game stores an empty session. Otherwise session == 0 stores
                                // "OPEN" and any other value stores "CLOSE".
                                if (allinOne.game.equals("jodi")) {
                                    sessions.add("");
                                } else if (allinOne.session == 0) {
                                    sessions.add("OPEN");
                                } else {
                                    sessions.add("CLOSE");
                                }
                                // A new adapter is built over the same list objects on each
                                // addition, so the recycler shows the whole current list.
                                BetsHistoryAdapter betsHistoryAdapter = new BetsHistoryAdapter(numbers, amounts, sessions, allinOne);
                                ViewHelpers.prepareRecycler(1, allinOne.recyclerView);
                                allinOne.recyclerView.setAdapter(betsHistoryAdapter);
                                // footer is shown when numbers holds at least one entry and hidden
                                // at zero; right after an append the size is at least 1.
                                View betsPanel = allinOne.footer;
                                if (numbers.size() > 0) {
                                    betsPanel.setVisibility(View.VISIBLE);
                                } else {
                                    betsPanel.setVisibility(View.GONE);
                                }
                                // showCount is handed the numbers list and the totalBids view, so
                                // the count shown comes from the list itself rather than from a
                                // separate counter.
                                androidx.activity.DialogHelpers.showCount(numbers, new StringBuilder(), "", allinOne.totalBids);
                                // totalAmount is reset and then summed over every amount, so it covers the
                                // whole list. For example, amounts "10", "20", "50" give 80.
                                // Integer.parseInt throws on any entry that is not a plain
                                // integer.
                                allinOne.totalAmount = 0;
                                for (int k = 0; k < amounts.size(); k++) {
                                    allinOne.totalAmount = Integer.parseInt(amounts.get(k)) + allinOne.totalAmount;
                                }
                                ViewHelpers.showNumber(new StringBuilder(), allinOne.totalAmount, "", allinOne.totalAmountText);
                                // The inputs are cleared only on success. Every error path returns
                                // before this point, so the typed text stays for the user to
                                // correct.
                                allinOne.numberInput.setText("");
                                allinOne.amountInput.setText("");
                                return;
                            }
                        }
                        // This point is reached when the amount check fails or the amount is below
                        // min_bet. The message names both min_bet and AppConfig.maxBet.
                        allinOne.amountInput.setError("Enter amount between " + ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", allinOne.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
                        return;
                    }
                }
                // Reached both when numberInput is empty and when its text is not an entry of
                // numberList; amountInput is not looked at in that case.
                allinOne.numberInput.setError("Enter valid number");
                return;
            case 3:
                ChatList chatList = (ChatList) target;
                chatList.getClass();
                // The send_to_all layout supplies the message field and both buttons, and their
                // listeners are attached before show() so the first tap is already handled.
                AlertDialog.Builder builder = new AlertDialog.Builder(chatList);
                View dialogView = LayoutInflater.from(chatList).inflate(R.layout.send_to_all, null);
                builder.setView(dialogView);
                builder.setCancelable(true);
                AlertDialog sendDialog = builder.create();
                EditText messageInput = dialogView.findViewById(R.id.message);
                View submitButton = (TextView) dialogView.findViewById(R.id.submit);
                View cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
                // SendMessageListener receives the screen, this dialog and the message field;
                // cancel gets AlertCloseListener with kind 0 and the same dialog.
                submitButton.setOnClickListener(new SendMessageListener(chatList, sendDialog, messageInput));
                cancelButton.setOnClickListener(new AlertCloseListener(sendDialog, 0));
                // A transparent window background lets the inflated layout's own background show
                // instead of the default dialog frame.
                sendDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                sendDialog.show();
                return;
            case 4:
                ((ChatScreen) target).onBackPressed();
                return;
            case 5:
                DelhiGames delhiGames = (DelhiGames) target;
                // jodiList is cleared before fillJodiList() runs. The list sent under "list" is whatever it leaves
                // in jodiList.
                ArrayList<String> redBracketList = delhiGames.jodiList;
                redBracketList.clear();
                delhiGames.fillJodiList();
                // The ArrayList goes in as a Serializable extra. The started screen therefore
                // receives the list contents as they are when the intent is delivered, not the
                // live jodiList.
                delhiGames.startActivity(new Intent(delhiGames, RedBracket.class).putExtra("market", delhiGames.marketName).putExtra("game", "Red Bracket").putExtra("list", redBracketList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
                return;
            case 6:
                ((DepositHistory) target).onBackPressed();
                return;
            case 7:
                OddEven oddEven = (OddEven) target;
                // 0 is the same session value that the AllinOne and group_jodi cases turn into
                // "OPEN".
                oddEven.session = 0;
                // The open session: closeTab becomes the gray choice and openTab the accented one.
                oddEven.closeTab.setTextColor(oddEven.getResources().getColor(R.color.md_white_1000));
                oddEven.closeTab.setBackground(oddEven.getResources().getDrawable(R.drawable.button_gray_round));
                oddEven.openTab.setTextColor(oddEven.getResources().getColor(R.color.accent));
                oddEven.openTab.setBackground(oddEven.getResources().getDrawable(R.drawable.login_button_round));
                return;
            case 8:
                RedBracket redBracket = (RedBracket) target;
                // The confirmation dialog opens only when hasEnoughBalance accepts totalAmount as the
                // total. Otherwise the error dialog opens.
                if (AppConfig.hasEnoughBalance(redBracket, redBracket.totalAmount)) {
                    ArrayList<String> bracketNumbers = redBracket.numbers;
                    // numbersText and typesText hold the numbers and sessions as comma-joined strings. For
                    // example, numbers "12", "34" give "12,34".
                    redBracket.numbersText = TextUtils.join(",", bracketNumbers);
                    ArrayList<String> bracketAmounts = redBracket.amounts;
                    TextUtils.join(",", bracketAmounts);
                    ArrayList<String> bracketSessions = redBracket.types;
                    redBracket.typesText = TextUtils.join(",", bracketSessions);
                    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(redBracket);
                    View confirmView = LayoutInflater.from(redBracket).inflate(R.layout.bet_confirm, null);
                    confirmBuilder.setView(confirmView);
                    confirmBuilder.setCancelable(true);
                    AlertDialog confirmDialog = confirmBuilder.create();
                    TextView titleView = confirmView.findViewById(R.id.title);
                    RecyclerView betsRecycler = confirmView.findViewById(R.id.recycler);
                    TextView totalBidView = confirmView.findViewById(R.id.total_bid);
                    TextView totalAmountView = confirmView.findViewById(R.id.total_amount);
                    View confirmSubmitButton = (TextView) confirmView.findViewById(R.id.submit);
                    View confirmCancelButton = (TextView) confirmView.findViewById(R.id.cancel);
                    TextView beforeDeductionView = confirmView.findViewById(R.id.before_deduction);
                    TextView afterDeductionView = confirmView.findViewById(R.id.after_deduction);
                    // The date is written as day, short month name and four-digit year in the
                    // default locale, so the month text follows the device language.
                    Date time = Calendar.getInstance().getTime();
                    String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
                    titleView.setText(redBracket.market + " - " + today);
                    // The bid count is the number of entries in numbers. The total shown is totalAmount, not a
                    // sum computed here.
                    totalBidView.setText("" + bracketNumbers.size());
                    totalAmountView.setText("" + redBracket.totalAmount);
                    // Both balances come from AppConfig, and the after-deduction figure is
                    // computed from totalAmount, the same value hasEnoughBalance checked above.
                    beforeDeductionView.setText(AppConfig.getWalletBalance(redBracket));
                    afterDeductionView.setText(AppConfig.getBalanceAfterDeduction(redBracket, redBracket.totalAmount));
                    // The confirm list gets the same three parallel lists but, unlike
                    // BetsHistoryAdapter, no reference to the screen.
                    BetsConfirmAdapter betsConfirmAdapter = new BetsConfirmAdapter(bracketNumbers, bracketAmounts, bracketSessions);
                    betsRecycler.setLayoutManager(new LinearLayoutManager(redBracket));
                    betsRecycler.setAdapter(betsConfirmAdapter);
                    // Submitting is handled by ConfirmClickListener with kind 5. Cancel only
                    // dismisses the dialog.
                    confirmSubmitButton.setOnClickListener(new ConfirmClickListener(redBracket, 5, confirmDialog));
                    confirmCancelButton.setOnClickListener(new DialogDismissListener(confirmDialog, 4));
                    confirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    confirmDialog.show();
                    return;
                }
                // The error dialog uses the msg_dialog_error layout. createDialog receives the
                // builder, that layout and false, and the close view is wired to
                // AlertDismissListener with kind 6.
                AlertDialog.Builder errorBuilder = new AlertDialog.Builder(redBracket);
                View errorView = LayoutInflater.from(redBracket).inflate(R.layout.msg_dialog_error, null);
                View closeButton = (TextView) errorView.findViewById(R.id.close);
                TextView messageView = errorView.findViewById(R.id.msg);
                AlertDialog errorDialog = androidx.activity.DialogHelpers.createDialog(errorBuilder, errorView, false);
                closeButton.setOnClickListener(new AlertDismissListener(errorDialog, 6));
                errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                errorDialog.show();
                return;
            case 9:
                ReoverAccount reoverAccount = (ReoverAccount) target;
                // Resend is allowed only while resendLabel shows exactly the resend_otp string. Any other
                // text in it leads to the toast instead.
                if (reoverAccount.resendLabel.getText().toString().equals(reoverAccount.getString(R.string.resend_otp))) {
                    // Nothing in this listener changes resendLabel, so a second click while the
                    // label still reads resend_otp calls sendOtp again.
                    reoverAccount.sendOtp();
                    return;
                } else {
                    Toast.makeText(reoverAccount, "Wait before resend", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 10:
                Settings settings = (Settings) target;
                settings.getClass();
                // passbook is started from the application context and Settings is then finished,
                // so pressing back in passbook does not return to Settings.
                settings.startActivity(new Intent(settings.getApplicationContext(), passbook.class));
                settings.finish();
                return;
            case 11:
                SpMotor spMotor = (SpMotor) target;
                // session = 1 records the choice. The highlight moves to closeTab, and addButton takes the primary
                // color as well.
                spMotor.session = 1;
                spMotor.closeTab.setTextColor(spMotor.getResources().getColor(R.color.md_white_1000));
                // Unlike the other session toggles here, SpMotor colours its tabs with
                // setBackgroundColor rather than rounded drawables.
                spMotor.closeTab.setBackgroundColor(spMotor.getResources().getColor(R.color.primary));
                spMotor.openTab.setTextColor(spMotor.getResources().getColor(R.color.font));
                spMotor.openTab.setBackgroundColor(spMotor.getResources().getColor(R.color.gray));
                spMotor.addButton.setBackgroundColor(spMotor.getResources().getColor(R.color.primary));
                return;
            case 12:
                ((WithdrawDetails) target).finish();
                return;
            case 13:
                choice_pana_spdp choicePana = (choice_pana_spdp) target;
                // session = 1 records the choice, and closeTab gets the accent highlight.
                choicePana.session = 1;
                choicePana.closeTab.setTextColor(choicePana.getResources().getColor(R.color.accent));
                choicePana.closeTab.setBackground(choicePana.getResources().getDrawable(R.drawable.login_button_round));
                choicePana.openTab.setTextColor(choicePana.getResources().getColor(R.color.md_white_1000));
                choicePana.openTab.setBackground(choicePana.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            case 14:
                earn earnScreen = (earn) target;
                earnScreen.getClass();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // A missing "code" preference is joined into the text as the word null, while a
                // missing "share_link" falls back to AppConfig.baseUrl.
                intent.putExtra("android.intent.extra.TEXT", "Use this referral code " + earnScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("code", null) + " at signup, Download " + earnScreen.getString(R.string.app_name) + " and earn money at home, Download link - " + earnScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("share_link", AppConfig.baseUrl));
                intent.setType("text/plain");
                // The ACTION_SEND intent is started directly, without a chooser; if no app handles
                // text/plain, startActivity throws ActivityNotFoundException.
                earnScreen.startActivity(intent);
                return;
            case 15:
                // Input validation matches the AllinOne case. What gets added depends on gameType, and
                // every number added receives the same amount from amountInput.
                group_jodi groupJodi = (group_jodi) target;
                if (!ViewHelpers.isEmptyText(groupJodi.numberInput)) {
                    if (groupJodi.numberList.contains(groupJodi.numberInput.getText().toString())) {
                        if (!ViewHelpers.isEmptyText(groupJodi.amountInput)) {
                            if (androidx.activity.DialogHelpers.parseNumber(groupJodi.amountInput) >= ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", groupJodi.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet")) {
                                ArrayList<String> groupNumbers = groupJodi.numbers;
                                ArrayList<String> groupAmounts = groupJodi.amounts;
                                ArrayList<String> groupSessions = groupJodi.types;
                                // "panel_group" adds every number that panelsByJodi maps the entered number
                                // to. If panelsByJodi has no entry for it, nothing is added, yet both inputs
                                // are still cleared below.
                                if (groupJodi.gameType.equals("panel_group")) {
                                    HashMap<String, ArrayList<String>> panelGroups = groupJodi.panelsByJodi;
                                    if (panelGroups.get(groupJodi.numberInput.getText().toString()) != null) {
                                        // The map is looked up again on every pass. numberInput is
                                        // cleared only after the loop, so every lookup uses the
                                        // same key.
                                        for (int j = 0; j < panelGroups.get(groupJodi.numberInput.getText().toString()).size(); j++) {
                                            groupNumbers.add(panelGroups.get(groupJodi.numberInput.getText().toString()).get(j));
                                            // Each added number gets the whole amountInput text.
                                            // For example, an amount of 10 for a group of 4
                                            // numbers adds four amounts of 10 and raises the total
                                            // by 40.
                                            androidx.activity.DialogHelpers.addText(groupJodi.amountInput, groupAmounts);
                                            // Inside this branch gameType is "panel_group", so the
                                            // session written depends only on session: 0 gives
                                            // "OPEN", anything else "CLOSE".
                                            if (groupJodi.gameType.equals("jodi")) {
                                                groupSessions.add("");
                                            } else if (groupJodi.session == 0) {
                                                groupSessions.add(openLabel);
                                            } else {
                                                groupSessions.add("CLOSE");
                                            }
                                            // The adapter, footer, count and total are redone
                                            // after each single number, so once the loop ends they
                                            // match the full lists.
                                            BetsHistoryAdapter groupAdapter = new BetsHistoryAdapter(groupNumbers, groupAmounts, groupSessions, groupJodi);
                                            ViewHelpers.prepareRecycler(1, groupJodi.recyclerView);
                                            groupJodi.recyclerView.setAdapter(groupAdapter);
                                            View groupBetsPanel = groupJodi.footer;
                                            if (groupNumbers.size() > 0) {
                                                groupBetsPanel.setVisibility(View.VISIBLE);
                                            } else {
                                                groupBetsPanel.setVisibility(View.GONE);
                                            }
                                            androidx.activity.DialogHelpers.showCount(groupNumbers, new StringBuilder(), "", groupJodi.totalBids);
                                            groupJodi.total = 0;
                                            for (int k = 0; k < groupAmounts.size(); k++) {
                                                groupJodi.total = Integer.parseInt(groupAmounts.get(k)) + groupJodi.total;
                                            }
                                            groupJodi.totalAmountText.setText("" + groupJodi.total);
                                        }
                                        // Focus returns to numberInput only when the map had an
                                        // entry for the typed number.
                                        groupJodi.numberInput.requestFocus();
                                    }
                                } else if (!groupJodi.gameType.equals("Two Digit Panel")) {
                                    for (int groupIndex = 0; groupIndex < groupJodi.familyList.size(); groupIndex++) {
                                        // Each family that contains the number is added whole, the
                                        // typed number included. A number found in two families
                                        // adds both, so the same number can appear twice in the
                                        // lists.
                                        if (groupJodi.familyList.get(groupIndex).contains(groupJodi.numberInput.getText().toString())) {
                                            for (int j = 0; j < groupJodi.familyList.get(groupIndex).size(); j++) {
                                                groupNumbers.add(groupJodi.familyList.get(groupIndex).get(j));
                                                androidx.activity.DialogHelpers.addText(groupJodi.amountInput, groupAmounts);
                                                if (groupJodi.gameType.equals("jodi")) {
                                                    groupSessions.add("");
                                                } else if (groupJodi.session == 0) {
                                                    groupSessions.add(openLabel);
                                                } else {
                                                    groupSessions.add("CLOSE");
                                                }
                                                BetsHistoryAdapter groupAdapter = new BetsHistoryAdapter(groupNumbers, groupAmounts, groupSessions, groupJodi);
                                                ViewHelpers.prepareRecycler(1, groupJodi.recyclerView);
                                                groupJodi.recyclerView.setAdapter(groupAdapter);
                                                View groupBetsPanel = groupJodi.footer;
                                                if (groupNumbers.size() > 0) {
                                                    groupBetsPanel.setVisibility(View.VISIBLE);
                                                } else {
                                                    groupBetsPanel.setVisibility(View.GONE);
                                                }
                                                androidx.activity.DialogHelpers.showCount(groupNumbers, new StringBuilder(), "", groupJodi.totalBids);
                                                groupJodi.total = 0;
                                                for (int k = 0; k < groupAmounts.size(); k++) {
                                                    groupJodi.total = Integer.parseInt(groupAmounts.get(k)) + groupJodi.total;
                                                }
                                                groupJodi.totalAmountText.setText("" + groupJodi.total);
                                            }
                                            // requestFocus runs once for each family that matched.
                                            groupJodi.numberInput.requestFocus();
                                        }
                                    }
                                } else {
                                    // "Two Digit Panel" uses the same panelsByJodi map and the
                                    // same steps as "panel_group".
                                    HashMap<String, ArrayList<String>> twoDigitGroups = groupJodi.panelsByJodi;
                                    if (twoDigitGroups.get(groupJodi.numberInput.getText().toString()) != null) {
                                        for (int j = 0; j < twoDigitGroups.get(groupJodi.numberInput.getText().toString()).size(); j++) {
                                            groupNumbers.add(twoDigitGroups.get(groupJodi.numberInput.getText().toString()).get(j));
                                            androidx.activity.DialogHelpers.addText(groupJodi.amountInput, groupAmounts);
                                            if (groupJodi.gameType.equals("jodi")) {
                                                groupSessions.add("");
                                            } else if (groupJodi.session == 0) {
                                                groupSessions.add(openLabel);
                                            } else {
                                                groupSessions.add("CLOSE");
                                            }
                                            BetsHistoryAdapter groupAdapter = new BetsHistoryAdapter(groupNumbers, groupAmounts, groupSessions, groupJodi);
                                            ViewHelpers.prepareRecycler(1, groupJodi.recyclerView);
                                            groupJodi.recyclerView.setAdapter(groupAdapter);
                                            View groupBetsPanel = groupJodi.footer;
                                            if (groupNumbers.size() > 0) {
                                                groupBetsPanel.setVisibility(View.VISIBLE);
                                            } else {
                                                groupBetsPanel.setVisibility(View.GONE);
                                            }
                                            androidx.activity.DialogHelpers.showCount(groupNumbers, new StringBuilder(), "", groupJodi.totalBids);
                                            groupJodi.total = 0;
                                            for (int k = 0; k < groupAmounts.size(); k++) {
                                                groupJodi.total = Integer.parseInt(groupAmounts.get(k)) + groupJodi.total;
                                            }
                                            groupJodi.totalAmountText.setText("" + groupJodi.total);
                                        }
                                        groupJodi.numberInput.requestFocus();
                                    }
                                }
                                // These clears run after every amount that passes the check, even
                                // when no family or map entry matched and nothing was added.
                                groupJodi.numberInput.setText("");
                                groupJodi.amountInput.setText("");
                                return;
                            }
                        }
                        groupJodi.amountInput.setError("Enter amount between " + ViewHelpers.storedNumber(new StringBuilder(), AppConfig.minBet, "", groupJodi.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_bet") + " - " + AppConfig.maxBet);
                        return;
                    }
                }
                groupJodi.numberInput.setError("Enter valid number");
                return;
            case 16:
                jodi_bulk jodiBulk = (jodi_bulk) target;
                // session = 1 records the choice, and closeTab gets the accent highlight.
                jodiBulk.session = 1;
                jodiBulk.closeTab.setTextColor(jodiBulk.getResources().getColor(R.color.accent));
                jodiBulk.closeTab.setBackground(jodiBulk.getResources().getDrawable(R.drawable.login_button_round));
                jodiBulk.openTab.setTextColor(jodiBulk.getResources().getColor(R.color.md_white_1000));
                jodiBulk.openTab.setBackground(jodiBulk.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            case 17:
                login loginScreen = (login) target;
                loginScreen.getClass();
                // login is not finished, so it stays beneath signup; case 19 finishes signup and
                // returns to it.
                loginScreen.startActivity(new Intent(loginScreen, signup.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 18:
                rate rateScreen = (rate) target;
                rateScreen.getClass();
                // Uses the same start-then-finish pattern as the Settings case, landing on
                // MainActivity.
                rateScreen.startActivity(new Intent(rateScreen.getApplicationContext(), MainActivity.class));
                rateScreen.finish();
                return;
            case 19:
                ((signup) target).finish();
                return;
            case 20:
                single_bet singleBet = (single_bet) target;
                // session = 1 records the choice, and closeTab gets the accent highlight.
                singleBet.session = 1;
                singleBet.closeTab.setTextColor(singleBet.getResources().getColor(R.color.accent));
                singleBet.closeTab.setBackground(singleBet.getResources().getDrawable(R.drawable.login_button_round));
                singleBet.openTab.setTextColor(singleBet.getResources().getColor(R.color.md_white_1000));
                singleBet.openTab.setBackground(singleBet.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            default:
                ((starline_timings) target).popupView.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * kind selects the switch case, and target must be the type that case casts to.
     */
    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
