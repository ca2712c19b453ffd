/*
 * Routes click events for many screens through one listener: the constructor stores a case index
 * and a target object, and onClick switches on the index, casts the target to the screen type that
 * index expects and runs that screen's action. Most branches read the screen's input fields and
 * validate them. They then put an error on a field, start another activity, or append entries to
 * the screen's parallel numbers, amounts and types lists and rebuild its list adapter and totals.
 * Network branches show a progress dialog and queue a Volley request, whose listener objects carry
 * on from there. Each branch casts the target without checking, so the index and target must be
 * paired correctly when the listener is built.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.DialogHelpers;
import androidx.fragment.app.ViewHelpers;
import androidx.media3.ui.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.ChatStart;
import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.GameSelection;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OTPVerification;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.SetMPin;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.SubmitIdea;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.earn;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.main_bulk;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.signup;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.transactions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.dispatch.DispatchHandler;

import app.ui.AlertCloseListener;
import app.ui.AlertDismissListener;
import app.ui.AppConfig;
import app.ui.BetsConfirmAdapter;
import app.ui.BetsHistoryAdapter;
import app.ui.DialogDismissListener;
import app.ui.EarnSessionRequest;
import app.ui.LockApplication;
import app.ui.OtpErrorListener;
import app.ui.OtpSignupRequest;
import app.ui.OtpVerificationListener;
import app.ui.ProgressDialogHelper;

import app.callbacks.ListenerAdapter;

import app.util.UrlBuilder;

/**
 * One instance serves one view; which behaviour it has is fixed at construction by caseIndex, and
 * no state changes after that.
 */
public final class ClickHandler implements View.OnClickListener {
  /**
   * The target's runtime type must match what the branch for caseIndex casts to, or onClick throws
   * ClassCastException on the first click.
   */
  public ClickHandler(int caseIndex, Object target) {
    this.caseIndex = caseIndex;
    this.target = target;
  }

  /**
   * Adds one bid from the number and amount fields to the screen's pending list. It then refreshes
   * the list view, the footer and both totals. Case 22 reaches this method.
   */
  private final void submitSingleBet() {
    single_bet singleBet=(single_bet)target;

    // A number is accepted only if it is non-empty and appears in the screen's validNumbers
    // collection. Anything else gets the "Enter valid number" error from the final else.
    if ( ! singleBet.numberInput.getText().toString().isEmpty() && singleBet.validNumbers.contains(singleBet.numberInput.getText().toString())) {
      // The minimum comes from the stored "min_bet" preference, with AppConfig.minBet passed in
      // alongside it. An empty amount short-circuits before parseInt, so an empty field never
      // reaches the parse.
      if (ViewHelpers.isEmptyText(singleBet.amountInput) || Integer.parseInt(singleBet.amountInput.getText().toString()) < ViewHelpers.storedNumber(new StringBuilder(),AppConfig.minBet,"",singleBet.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE),"min_bet")) {
        singleBet.amountInput.setError("Enter amount between "+ViewHelpers.storedNumber(new StringBuilder(),AppConfig.minBet,"",singleBet.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE),"min_bet")+" - "+AppConfig.maxBet);
      } else {
        // The numbers, amounts and types lists are parallel: each accepted bid appends exactly one
        // entry to all three, so index i describes the same bid in every list.
        singleBet.numbers.add(singleBet.numberInput.getText().toString());

        singleBet.amounts.add(singleBet.amountInput.getText().toString());

        // Jodi bids carry an empty type, while other games record the session: 0 means OPEN and
        // any other value means CLOSE.
        if (singleBet.game.equals("jodi")) {
          singleBet.types.add("");
        } else {
          if (singleBet.session == 0) {
            singleBet.types.add("OPEN");
          } else {
            singleBet.types.add("CLOSE");
          }
        }

        // A new adapter is built over the same lists on every add rather than notifying an
        // existing one, so the view always reflects the full current lists.
        BetsHistoryAdapter adapter = new BetsHistoryAdapter(singleBet.numbers, singleBet.amounts, singleBet.types, singleBet);
        ViewHelpers.prepareRecycler(1, singleBet.recyclerView);
        singleBet.recyclerView.setAdapter(adapter);

        // The footer shows whenever at least one bid is pending. After an add the list is never
        // empty here, so this always resolves to VISIBLE on this path.
        if (singleBet.numbers.size()>0) {
          singleBet.footer.setVisibility(View.VISIBLE);
        } else {
          singleBet.footer.setVisibility(View.GONE);
        }

        singleBet.totalBids.setText(""+singleBet.numbers.size());

        // The total is recomputed from scratch over every stored amount, not incremented. For
        // example, amounts "10" and "25" give totalAmount 35 and a bid count of 2.
        singleBet.totalAmount = 0;
        for (int i = 0; i < singleBet.amounts.size(); i++) {
          singleBet.totalAmount = singleBet.totalAmount + Integer.parseInt(singleBet.amounts.get(i));
        }

        singleBet.totalAmountText.setText(singleBet.totalAmount + "");

        // Clearing both fields and moving focus back to the number field readies the form for the
        // next entry.
        singleBet.numberInput.setText("");
        singleBet.amountInput.setText("");
        singleBet.amountInput.clearFocus();
        singleBet.numberInput.requestFocus();
      }
    } else {
      singleBet.numberInput.setError("Enter valid number");
    }
  }

  @Override
  public final void onClick(View view) {
    // Each case casts target to its own screen type. The default branch catches every index other
    // than 0 through 22 and treats the target as a starline_timings screen.
    switch (caseIndex) {
      case 0: {
        // The static a call receives the control view itself as its argument.
        c_2 controlView=(c_2)target;
        c_2.a(controlView);
        break;
      }
      case 1: {
        // The outer control view is reached through the inner object's this$0$ reference before
        // anything is checked or changed.
        c_2 controlView = ((c_2.i_2)target).this$0$;
        // Nothing happens unless w0 is present and its E(29) check passes; only then is the
        // updated value applied and z dismissed.
        if (controlView.w0!= null && controlView.w0.E(29)) {
          controlView.w0.o(controlView.w0.R().a().b(3).e().a());
          controlView.z.dismiss();
        }
        break;
      }
      case 2: {
        // The click and the clicked view are handed to BetConfirmListener's static handler, which
        // holds this case's logic.
        BetConfirmListener.handleClick((BetConfirmListener)target,view);
        break;
      }
      case 3: {
        AllinOne allinOne=(AllinOne)target;

        // With no pending bids, nothing happens at all: there is no dialog and no message.
        if (allinOne.numbers.size()>0) {
          // The balance check decides between the confirmation dialog and the error dialog, using
          // the precomputed totalAmount.
          if (AppConfig.hasEnoughBalance(allinOne,allinOne.totalAmount)) {
            allinOne.numbersText = "";
            allinOne.typesCsv = "";

            // The numbers and types lists are flattened into comma-separated strings on the
            // screen. For example, numbers ["12","34"] become "12,34" for later use by the submit
            // path.
            allinOne.numbersText = TextUtils.join(",", allinOne.numbers);
            TextUtils.join(",", allinOne.amounts);
            allinOne.typesCsv = TextUtils.join(",", allinOne.types);

            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(allinOne);
            LayoutInflater inflater = LayoutInflater.from(allinOne);
            View dialogLayout = inflater.inflate(R.layout.bet_confirm, null);
            alertDialog.setView(dialogLayout);
            alertDialog.setCancelable(true);
            android.app.AlertDialog alert = alertDialog.create();

            TextView title = dialogLayout.findViewById(R.id.title);
            RecyclerView recycler = dialogLayout.findViewById(R.id.recycler);
            TextView total_bid = dialogLayout.findViewById(R.id.total_bid);
            TextView total_amount = dialogLayout.findViewById(R.id.total_amount);
            TextView cancel = dialogLayout.findViewById(R.id.cancel);
            TextView submit = dialogLayout.findViewById(R.id.submit);
            TextView before_deduction = dialogLayout.findViewById(R.id.before_deduction);
            TextView after_deduction = dialogLayout.findViewById(R.id.after_deduction);

            // The title pairs the market name with today's date in the device locale. The pattern
            // dd-MMM-yyyy yields a short month name between day and year.
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String formattedDate = df.format(c);

            title.setText(allinOne.market + " - " + formattedDate);
            total_bid.setText(allinOne.numbers.size()+"");
            total_amount.setText(allinOne.totalAmount+"");
            // The dialog shows the wallet balance before the deduction and the balance that would
            // remain after subtracting totalAmount, both obtained from AppConfig.
            before_deduction.setText(AppConfig.getWalletBalance(allinOne));
            after_deduction.setText(AppConfig.getBalanceAfterDeduction(allinOne, allinOne.totalAmount));
            // The confirmation list uses a separate adapter over the same three parallel lists, so
            // it shows exactly the bids that will be submitted.
            BetsConfirmAdapter adapter = new BetsConfirmAdapter(allinOne.numbers,allinOne.amounts,allinOne.types);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(allinOne);
            recycler.setLayoutManager(linearLayoutManager);
            recycler.setAdapter(adapter);
            // Submitting is left to BetConfirmListener; this branch only builds and shows the
            // confirmation.
            submit.setOnClickListener(new app.ui.BetConfirmListener(allinOne, 0, alert));
            // Cancel only dismisses the dialog and leaves the pending bids in place.
            cancel.setOnClickListener(new AlertDismissListener(alert,0));
            // A transparent window background lets the inflated layout's own shape show without
            // the default dialog frame.
            alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alert.show();

          } else {
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(allinOne);
            LayoutInflater inflater = LayoutInflater.from(allinOne);
            View dialogLayout = inflater.inflate(R.layout.msg_dialog_error, null);
            TextView close = dialogLayout.findViewById(R.id.close);
            TextView txt = dialogLayout.findViewById(R.id.msg);
            // This dialog is created non-cancelable, so only the close view's listener dismisses
            // it.
            android.app.AlertDialog alert = DialogHelpers.createDialog(alertDialog, dialogLayout, false);
            close.setOnClickListener(new AlertCloseListener(alert, 0));
            alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alert.show();
          }
        }
        break;
      }
      case 4: {
        ChatList chatList=(ChatList)target;
        // Opens the chat start screen in a new task.
        chatList.startActivity(new Intent(chatList,ChatStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        break;
      }
      case 5: {
        DelhiGames delhiGames=(DelhiGames)target;
        // The popup is dismissed before the next screen starts. The intent carries open_av "1",
        // the market name, the game list and game "single" to the OddEven screen.
        delhiGames.dismissPopup();
        delhiGames.startActivity(new Intent(delhiGames,OddEven.class).putExtra("open_av","1").putExtra("market",delhiGames.marketName).putExtra("list",delhiGames.gameList).putExtra("game","single").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        break;
      }
      case 6: {
        GameSelection gameSelection=(GameSelection)target;
        // Closes the selection screen, returning to whatever is beneath it in the back stack.
        gameSelection.finish();
        break;
      }
      case 7: {
        LockScreen lockScreen=(LockScreen)target;
        String pin = lockScreen.pinInput.getText().toString();
        // Only a four-character entry is acted on. Any other length does nothing, with no error
        // and no clearing of the field.
        if (pin.length()==4) {
          // When no mpin is stored yet, the first four-character entry becomes the mpin. The
          // pin-asked flag is also set, and the screen returns lock_passed to its caller.
          if (lockScreen.prefs.getString("mpin", "").equals("")) {
            LockApplication.locked=false;
            lockScreen.prefs.edit().putString("mpin", pin).apply();
            lockScreen.prefs.edit().putString("is_pin_asked","true").apply();
            Intent result = new Intent();
            result.putExtra("result", "lock_passed");
            lockScreen.setResult(Activity.RESULT_OK, result);
          } else {
            // A matching pin unlocks the app. If a launch source was recorded, MainActivity is
            // started fresh; otherwise the screen returns lock_passed as its result.
            if (lockScreen.prefs.getString("mpin", "").equals(pin)) {
              if (!lockScreen.launchSource.equals("")) {
                LockApplication.locked=false;
                Intent mainIntent = new Intent(lockScreen.getApplicationContext(), MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockScreen.startActivity(mainIntent);
              } else {
                LockApplication.locked=false;
                Intent result = new Intent();
                result.putExtra("result", "lock_passed");
                lockScreen.setResult(Activity.RESULT_OK, result);
              }

            } else {
              // On a mismatch, an error dialog with a fixed message is shown and the field is
              // cleared.
              android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(lockScreen);
              LayoutInflater inflater = LayoutInflater.from(lockScreen);
              View dialogLayout = inflater.inflate(R.layout.msg_dialog_error, null);
              TextView close = dialogLayout.findViewById(R.id.close);
              TextView txt = dialogLayout.findViewById(R.id.msg);
              android.app.AlertDialog alert = ViewHelpers.createDialog(txt,"MPin does not match !!", alertDialog, dialogLayout, false);
              close.setOnClickListener(new DialogDismissListener(alert,1));
              alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
              alert.show();

              lockScreen.pinInput.setText("");
              // The early return skips the finish below, so the lock screen stays up after a wrong
              // pin.
              return;
            }
          }
          // Reached after a first-time pin is saved or a correct pin is entered; both paths end
          // the lock screen.
          lockScreen.finish();
        }
        break;
      }
      case 8: {
        OTPVerification otpVerification=(OTPVerification)target;
        // The OTP must be exactly four characters. Anything else, including an empty field, only
        // shows a short toast.
        if (ViewHelpers.isEmptyText(otpVerification.otpInput) || otpVerification.otpInput.getText().toString().length()!=4) {
          Toast.makeText(otpVerification,"Enter OTP",Toast.LENGTH_SHORT).show();
        } else {
          // The progress dialog is stored on the activity, so the listeners passed below can reach
          // it when the verifyOTP request finishes or fails.
          otpVerification.progressDialog = new ProgressDialogHelper(otpVerification);
          otpVerification.progressDialog.showProgress();
          RequestQueue queue = Volley.newRequestQueue(otpVerification.getApplicationContext());
          Request<?> jsonObjectRequest = new OtpSignupRequest(otpVerification, UrlBuilder.buildUrl(new StringBuilder(), AppConfig.baseUrl,"verifyOTP"), new OtpVerificationListener(otpVerification), new OtpErrorListener(otpVerification));
          // The request uses an initial timeout of zero with Volley's default retry count and
          // backoff multiplier.
          jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
          queue.add(jsonObjectRequest);
        }
        break;
      }
      case 9: {
        SetMPin setMPin=(SetMPin)target;
        String pin = setMPin.pinInput.getText().toString();
        // A four-character pin is saved, the app is unlocked and MainActivity starts. Any other
        // length is ignored silently.
        if (pin.length()==4) {
          LockApplication.locked=false;
          setMPin.prefs.edit().putString("mpin", pin).apply();
          setMPin.prefs.edit().putString("is_pin_asked","true").apply();
          Intent mainIntent = new Intent(setMPin, MainActivity.class);

          // The new_account marker is passed on only when this screen itself was started with it,
          // so MainActivity can tell a fresh signup apart.
          if (setMPin.getIntent().hasExtra("new_account")) {
            mainIntent.putExtra("new_account", "new_account");
          }


          mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          setMPin.startActivity(mainIntent);
          setMPin.finish();
        }
        break;
      }
      case 10: {
        Settings settings=(Settings)target;
        // Opens the bids screen and finishes the settings screen, so back does not return to
        // settings.
        settings.startActivity(new Intent(settings.getApplicationContext(),my_bids.class));
        settings.finish();
        break;
      }
      case 11: {
        SpMotor spMotor=(SpMotor)target;
        // Uses the same minimum-amount rule as the other bet screens: empty or below the stored
        // min_bet is rejected before any digits are processed.
        if (ViewHelpers.isEmptyText(spMotor.amountInput) || Integer.parseInt(spMotor.amountInput.getText().toString()) < ViewHelpers.storedNumber(new StringBuilder(),AppConfig.minBet,"",spMotor.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE),"min_bet")) {
          spMotor.amountInput.setError("Enter amount between "+ViewHelpers.storedNumber(new StringBuilder(),AppConfig.minBet,"",spMotor.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE),"min_bet")+" - "+AppConfig.maxBet);
        } else {
          String digits = spMotor.digitsInput.getText().toString();

          // Keep each entered digit only once
          StringBuilder result = new StringBuilder();
          // Counting into a HashMap drops repeats; only the keys are used. The resulting digit
          // order follows the map's iteration order, not the order typed.
          Map<Character, Integer> freq = new HashMap<>();
          for (char c : digits.toCharArray()) {
            if (freq.containsKey(c)) {
              freq.put(c, freq.get(c) + 1);
            } else {
              freq.put(c, 1);
            }
          }
          for (Map.Entry<Character, Integer> entry : freq.entrySet()) {

            result.append(entry.getKey().toString());
          }
          spMotor.uniqueDigits = result.toString();

          // Every three-digit combination of those digits that is a valid pana becomes a bet
          for (int i = 0; i < spMotor.uniqueDigits.length(); i++) {
            int finalI = i;
            for (int j = 0; j < spMotor.uniqueDigits.length(); j++) {
              int finalJ = j;

              for (int k = 0; k < spMotor.uniqueDigits.length(); k++) {
                int finalK = k;
                String nd = spMotor.uniqueDigits.charAt(finalI) + "" + spMotor.uniqueDigits.charAt(finalJ) + spMotor.uniqueDigits.charAt(finalK);
                Log.e("nd", nd);

                if (spMotor.validNumbers.contains(nd) ) {
                  // Every matching triple appends to all three parallel lists, keeping them the
                  // same length. The type follows the session as in the other bet screens.
                  spMotor.amounts.add(spMotor.amountInput.getText().toString());

                  spMotor.numbers.add(nd);

                  if (spMotor.session == 0) {
                    spMotor.types.add("OPEN");
                  } else {
                    spMotor.types.add("CLOSE");
                  }
                }
              }
            }
          }

          BetsHistoryAdapter adapter = new BetsHistoryAdapter(spMotor.numbers, spMotor.amounts, spMotor.types, spMotor);
          ViewHelpers.prepareRecycler(1, spMotor.recyclerView);
          spMotor.recyclerView.setAdapter(adapter);

          // The digit field is rewritten with the deduplicated digits. For example, entering
          // "1123" leaves only the three distinct digits, in map order.
          spMotor.digitsInput.setText(spMotor.uniqueDigits);

          if (spMotor.numbers.size()>0) {
            spMotor.footer.setVisibility(View.VISIBLE);
          } else {
            spMotor.footer.setVisibility(View.GONE);
          }

          spMotor.totalBids.setText(""+spMotor.numbers.size());

          // Totals cover every pending bid, including those from earlier clicks. For example, 4
          // earlier bids at 10 plus 6 new ones at 10 show 10 bids and 100.
          spMotor.totalAmount = 0;
          for (int i = 0; i < spMotor.amounts.size(); i++) {
            spMotor.totalAmount = spMotor.totalAmount + Integer.parseInt(spMotor.amounts.get(i));
          }

          spMotor.totalAmountText.setText(spMotor.totalAmount + "");
        }
        break;
      }
      case 12: {
        SubmitIdea submitIdea=(SubmitIdea)target;
        // Behaves exactly like pressing the system back button on this screen.
        submitIdea.onBackPressed();
        break;
      }
      case 13: {
        Wallet wallet=(Wallet)target;
        // Opens the transactions screen in a new task.
        wallet.startActivity(new Intent(wallet,transactions.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        break;
      }
      case 14: {
        choice_pana_spdp choicePana=(choice_pana_spdp)target;
        // An error appears only when all three digit fields are empty; any one filled field lets
        // the click proceed.
        if (ViewHelpers.isEmptyText(choicePana.firstDigitInput) && ViewHelpers.isEmptyText(choicePana.secondDigitInput) && ViewHelpers.isEmptyText(choicePana.thirdDigitInput)) {
          choicePana.firstDigitInput.setError("Enter valid number");

        } else {
          if (ViewHelpers.isEmptyText(choicePana.amountInput) || Integer.parseInt(choicePana.amountInput.getText().toString()) < ViewHelpers.storedNumber(new StringBuilder(),AppConfig.minBet,"",choicePana.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE),"min_bet")) {
            choicePana.amountInput.setError("Enter amount between "+ViewHelpers.storedNumber(new StringBuilder(),AppConfig.minBet,"",choicePana.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE),"min_bet")+" - "+AppConfig.maxBet);
          } else {

            String getPan= "";
            String getPanNumber="";
            String getPanNumber1="";

            // Each empty digit field becomes "*", so the pattern always has three positions. For
            // example, first "1", second empty and third "5" build "1*5".
            if (ViewHelpers.isEmptyText(choicePana.firstDigitInput)) {
              getPanNumber = "*";
            } else {
              getPanNumber = choicePana.firstDigitInput.getText().toString();
            }
            Log.e("getPan",getPanNumber);

            if (ViewHelpers.isEmptyText(choicePana.secondDigitInput)) {
              getPanNumber1= getPanNumber+"*";
            } else {
              getPanNumber1= getPanNumber+choicePana.secondDigitInput.getText().toString();
            }
            Log.e("getPan",getPanNumber1);
            if (ViewHelpers.isEmptyText(choicePana.thirdDigitInput)) {
              getPan = getPanNumber1+"*";
            } else {
              getPan = getPanNumber1+choicePana.thirdDigitInput.getText().toString();
            }
            Log.e("getPan",getPan);
            Log.e("getPan",getPan);

            // The all-"*" pattern is reached only when each field holds empty text after the check
            // above. In that case no bids are added and the totals stay as they were.
            if (!getPan.equals("***")) {

              // Short patterns are padded to three positions by repeating them and appending "*",
              // before the single characters are taken out below.
              if (getPan.length()==1) {
                getPan = getPan+getPan+"**";
              } else if (getPan.length()==2) {
                getPan = getPan+getPan+"*";
              }

              String firstDigit = getPan.substring(0,1);
              String SecondDigit = getPan.substring(1,2);
              String thirdDigit = getPan.substring(2,3);
              Log.e("firstDigit",firstDigit);
              Log.e("SecondDigit",SecondDigit);
              Log.e("thirdDigit",thirdDigit);
              // "*" matches any digit in that position
              if (choicePana.spCheck.isChecked()) {
                // The else-if chain skips any SP pana that differs from a fixed digit. Only panas
                // that pass all three position checks reach the final else and are added. For
                // example, "1*5" accepts any SP pana starting with 1 and ending with 5.
                for (int i = 0; i< choicePana.spPanas.size(); i++) {
                  if ( ! firstDigit.equals("*") && ! ( choicePana.spPanas.get(i).substring(0,1) ).equals(firstDigit)) {
                    Log.e("spchec",firstDigit+"-"+choicePana.spPanas.get(i).substring(0,1));
                  } else if ( !SecondDigit.equals("*") && ! (choicePana.spPanas.get(i).substring(1,2) ).equals(SecondDigit)) {
                    Log.e("spchec2",SecondDigit+"-"+choicePana.spPanas.get(i).substring(1,2));
                  } else if ( !thirdDigit.equals("*") && ! (choicePana.spPanas.get(i).substring(2,3) ).equals(thirdDigit)) {
                    Log.e("spchec3",thirdDigit+"-"+choicePana.spPanas.get(i).substring(2,3));
                  } else {
                    choicePana.numbers.add(choicePana.spPanas.get(i));

                    choicePana.amounts.add(choicePana.amountInput.getText().toString());
                    if (choicePana.session==0) {
                      choicePana.types.add("OPEN");
                    } else {
                      choicePana.types.add("CLOSE");
                    }
                  }
                }
              }

              // DP and TP panas use the same position rule written as one condition. Each checked
              // category adds its matches independently, so ticking several boxes combines their
              // results.
              if (choicePana.dpCheck.isChecked()) {
                for (int i = 0; i< choicePana.dpPanas.size(); i++) {
                  if ( ( firstDigit.equals("*") || ( choicePana.dpPanas.get(i).substring(0,1) ).equals(firstDigit)) && ( SecondDigit.equals("*") || (choicePana.dpPanas.get(i).substring(1,2) ).equals(SecondDigit) ) && (  thirdDigit.equals("*") || ( choicePana.dpPanas.get(i).substring(2,3) ).equals(thirdDigit)) ) {
                    choicePana.numbers.add(choicePana.dpPanas.get(i));
                    choicePana.amounts.add(choicePana.amountInput.getText().toString());

                    if (choicePana.session==0) {
                      choicePana.types.add("OPEN");
                    } else {
                      choicePana.types.add("CLOSE");
                    }
                  }
                }
              }

              if (choicePana.tpCheck.isChecked()) {
                for (int i = 0; i< choicePana.tpPanas.size(); i++) {

                  if ( ( firstDigit.equals("*") || ( choicePana.tpPanas.get(i).substring(0,1) ).equals(firstDigit)) && ( SecondDigit.equals("*") || (choicePana.tpPanas.get(i).substring(1,2) ).equals(SecondDigit) ) && (  thirdDigit.equals("*") || ( choicePana.tpPanas.get(i).substring(2,3) ).equals(thirdDigit)) ) {
                    choicePana.numbers.add(choicePana.tpPanas.get(i));
                    choicePana.amounts.add(choicePana.amountInput.getText().toString());

                    if (choicePana.session==0) {
                      choicePana.types.add("OPEN");
                    } else {
                      choicePana.types.add("CLOSE");
                    }
                  }
                }
              }

              // The list, footer and totals are refreshed after all selected categories are
              // scanned, covering both new and earlier bids.
              BetsHistoryAdapter adapter = new BetsHistoryAdapter(choicePana.numbers, choicePana.amounts, choicePana.types, choicePana);
              ViewHelpers.prepareRecycler(1, choicePana.recyclerView);
              choicePana.recyclerView.setAdapter(adapter);

              if (choicePana.numbers.size()>0) {
                choicePana.footer.setVisibility(View.VISIBLE);
              } else {
                choicePana.footer.setVisibility(View.GONE);
              }

              choicePana.totalBids.setText(""+choicePana.numbers.size());

              choicePana.totalAmount = 0;
              for (int i = 0; i < choicePana.amounts.size(); i++) {
                choicePana.totalAmount = choicePana.totalAmount + Integer.parseInt(choicePana.amounts.get(i));
              }

              choicePana.totalAmountText.setText(choicePana.totalAmount + "");
            }
          }
        }
        break;
      }
      case 15: {
        digit_based_jodi digitJodi=(digit_based_jodi)target;
        // Selecting this button forces the open session and restyles both buttons, with open
        // highlighted and close greyed.
        digitJodi.session=0;


        digitJodi.openButton.setTextColor(digitJodi.getResources().getColor(R.color.accent));
        digitJodi.openButton.setBackground(digitJodi.getResources().getDrawable(R.drawable.login_button_round));
        digitJodi.closeButton.setTextColor(digitJodi.getResources().getColor(R.color.md_white_1000));
        digitJodi.closeButton.setBackground(digitJodi.getResources().getDrawable(R.drawable.button_gray_round));

        // When the open session is not marked available, every pending bid is discarded. The list
        // is emptied, the footer hidden and both totals shown as 0.
        if (!digitJodi.openAvailable.equals("1")) {
          digitJodi.numbers.clear();
          digitJodi.amounts.clear();
          digitJodi.types.clear();

          BetsHistoryAdapter adapter2 = new BetsHistoryAdapter(digitJodi.numbers, digitJodi.amounts, digitJodi.types, digitJodi);
          ViewHelpers.prepareRecycler(1, digitJodi.recyclerView);
          digitJodi.recyclerView.setAdapter(adapter2);
          adapter2.notifyDataSetChanged();


          if (digitJodi.numbers.size()>0) {
            digitJodi.footer.setVisibility(View.VISIBLE);
          } else {
            digitJodi.footer.setVisibility(View.GONE);
          }

          digitJodi.totalBids.setText(""+digitJodi.numbers.size());

          digitJodi.totalAmount = 0;
          for (int i = 0; i < digitJodi.amounts.size(); i++) {
            digitJodi.totalAmount = digitJodi.totalAmount + Integer.parseInt(digitJodi.amounts.get(i));
          }

          digitJodi.totalAmountText.setText(digitJodi.totalAmount + "");

        }
        break;
      }
      case 16: {
        earn earnActivity=(earn)target;
        // An empty referral code shows an error; otherwise the request is sent to the screen's
        // stored url.
        if (ViewHelpers.isEmptyText(earnActivity.referralInput)) {
          earnActivity.referralInput.setError("Enter valid referral code");

        } else {
          earnActivity.progressDialog = new ProgressDialogHelper(earnActivity);
          earnActivity.progressDialog.showProgress();
          RequestQueue queue = Volley.newRequestQueue(earnActivity.getApplicationContext());
          // The response and error listeners are index-dispatched objects built with the same
          // activity, so their branches handle the result and the progress dialog.
          Request<?> jsonObjectRequest = new EarnSessionRequest(earnActivity, earnActivity.url, new DispatchHandler(21, earnActivity), new ListenerAdapter(14, earnActivity));
          jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
          queue.add(jsonObjectRequest);
        }
        break;
      }
      case 17: {
        jodi_bulk jodiBulk=(jodi_bulk)target;

        // Unlike the single-bet check, an empty number is tested through ViewHelpers before the
        // validNumbers lookup. Either failure gives the same error.
        if (ViewHelpers.isEmptyText(jodiBulk.numberInput) || !jodiBulk.validNumbers.contains(jodiBulk.numberInput.getText().toString())) {
          jodiBulk.numberInput.setError("Enter valid number");
        } else {
          if (ViewHelpers.isEmptyText(jodiBulk.amountInput) || Integer.parseInt(jodiBulk.amountInput.getText().toString()) < ViewHelpers.storedNumber(new StringBuilder(),AppConfig.minBet,"",jodiBulk.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE),"min_bet")) {
            jodiBulk.amountInput.setError("Enter amount between "+ViewHelpers.storedNumber(new StringBuilder(),AppConfig.minBet,"",jodiBulk.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE),"min_bet")+" - "+AppConfig.maxBet);
          } else {
            // Appends one bid to the parallel lists, with a blank type for jodi and the session
            // type otherwise, then refreshes the list and totals.
            jodiBulk.numbers.add(jodiBulk.numberInput.getText().toString());

            jodiBulk.amounts.add(jodiBulk.amountInput.getText().toString());

            if (jodiBulk.game.equals("jodi")) {
              jodiBulk.types.add("");
            } else {
              if (jodiBulk.session == 0) {
                jodiBulk.types.add("OPEN");
              } else {
                jodiBulk.types.add("CLOSE");
              }
            }

            BetsHistoryAdapter adapter = new BetsHistoryAdapter(jodiBulk.numbers, jodiBulk.amounts, jodiBulk.types, jodiBulk);
            ViewHelpers.prepareRecycler(1, jodiBulk.recyclerView);
            jodiBulk.recyclerView.setAdapter(adapter);

            if (jodiBulk.numbers.size()>0) {
              jodiBulk.footer.setVisibility(View.VISIBLE);
            } else {
              jodiBulk.footer.setVisibility(View.GONE);
            }

            jodiBulk.totalBids.setText(""+jodiBulk.numbers.size());

            jodiBulk.totalAmount = 0;
            for (int i = 0; i < jodiBulk.amounts.size(); i++) {
              jodiBulk.totalAmount = jodiBulk.totalAmount + Integer.parseInt(jodiBulk.amounts.get(i));
            }

            jodiBulk.totalAmountText.setText(jodiBulk.totalAmount + "");

            // Both fields are cleared for the next entry; focus is left where it is.
            jodiBulk.numberInput.setText("");
            jodiBulk.amountInput.setText("");
          }
        }
        break;
      }
      case 18: {
        login loginActivity=(login)target;
        // The contact address comes from AppConfig and is opened with ACTION_VIEW. If no installed
        // app can handle it, startActivity throws ActivityNotFoundException.
        Uri webpage = Uri.parse(AppConfig.getContactUrl(loginActivity.getApplicationContext()));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
        loginActivity.startActivity(webIntent);
        break;
      }
      case 19: {
        main_bulk mainBulk=(main_bulk)target;
        // Digit "2" is passed as a string, matching what selectDigit expects.
        mainBulk.selectDigit("2");

        break;
      }
      case 20: {
        rate rateActivity=(rate)target;
        // Opens the passbook screen and finishes this one, so back skips it.
        rateActivity.startActivity(new Intent(rateActivity.getApplicationContext(),passbook.class));
        rateActivity.finish();
        break;
      }
      case 21: {
        signup signupActivity=(signup)target;
        // The fields are checked in order: mobile must be exactly 10 characters, then name, then
        // password. Only the first failing field gets an error.
        if (ViewHelpers.isEmptyText(signupActivity.mobileInput) ||signupActivity.mobileInput.getText().toString().length()!=10) {
          signupActivity.mobileInput.setError("Enter valid mobile number");
        } else if (ViewHelpers.isEmptyText(signupActivity.nameInput)) {
          signupActivity.nameInput.setError("Enter name");

        } else if (ViewHelpers.isEmptyText(signupActivity.passwordInput)) {
          signupActivity.passwordInput.setError("Enter valid password");

        } else {
          // Validation passes the mobile number to the OTP screen through the registered launcher,
          // so the result comes back to signup's launcher callback.
          signupActivity.otpLauncher.launch(new Intent(signupActivity,OTPVerification.class).putExtra("mobile",signupActivity.mobileInput.getText().toString()));
        }
        break;
      }
      case 22: {
        submitSingleBet();
        break;
      }
      default: {
        starline_timings starlineTimings=(starline_timings)target;
        // Shows the popup view; nothing hides it in this listener.
        starlineTimings.popupView.setVisibility(View.VISIBLE);
        break;
      }
    }
  }

  /**
   * Selects the onClick branch; fixed for the life of the listener.
   */
  public final int caseIndex;
  /**
   * The screen or view the selected branch acts on, cast to that branch's expected type at click
   * time.
   */
  public final Object target;
}
