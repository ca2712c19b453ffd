/*
 * Routes a single click listener to one of many screen-specific behaviours. The constructor stores
 * an integer action id and a target object, and onClick switches on that id, casts the target to
 * the screen type that id expects, and runs that screen's logic inline. Branches either toggle or
 * restyle views on the target, start another activity with extras, or build a bet confirmation
 * dialog from parallel lists on the target and pass its buttons to further listeners. Nothing is
 * kept between clicks except what each branch writes back onto its target. Every branch casts
 * without checking, so callers must pair each id with a target of the matching type.
 */
package app.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.DialogHelpers;
import androidx.fragment.app.ViewHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.CrossingJodi;
import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.ForgotPassword;
import com.sara777.androidmatkaa.LockScreenReset;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OTPVerification;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.SubmitIdea;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.starline_games;
import com.sara777.androidmatkaa.starline_timings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.ui.AppConfig;
import app.ui.AlertCloseListener;
import app.ui.BetsConfirmAdapter;
import app.ui.BetsHistoryAdapter;
import app.ui.DialogActionListener;
import app.ui.DialogConfirmListener;
import app.ui.DialogDismissListener2;
import app.ui.DialogDismissListener3;
import app.ui.ProgressDialogHelper;
import app.ui.SubmitIdeaRequest;

import app.callbacks2.ResponseHandler;

import app.callbacks.ListenerAdapter;

import app.util.UrlBuilder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

// Shared click listener; the action id selects which screen's handler runs.
public final class ClickDispatcher2 implements android.view.View.OnClickListener {
	/**
	 * Fixed at construction and read on every click. Values 0 through 18 each have their own
	 * branch, and every other value, negatives included, runs the default branch.
	 */
	public final int action;
	/**
	 * Held as Object and cast on each click to the type the action expects, for example a ChatList
	 * for action 1. A mismatched pair is not caught here; it throws ClassCastException only when
	 * the view is clicked.
	 */
	public final Object target;

	public ClickDispatcher2(int action, Object target) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// Each branch ends in break, so exactly one branch runs per click. The early breaks inside
		// the bet branches end that branch without running the rest of it.
		switch (action) {
			case 0:
				// Action 0 hands the click to ViewClickHandler.handleClick, so that class owns
				// this behaviour.
				ViewClickHandler.handleClick((ViewClickHandler) target, view);
				break;
			case 1: {
				ChatList activity = (ChatList) target;
				// isOpen is read before it is flipped, so true here means the layouts were showing
				// and this tap hides them. False shows them, and two taps return both layouts to
				// where they started.
				if (activity.isOpen) {
					activity.layoutTop.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
					activity.layoutBottom.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
					activity.layoutTop.setVisibility(View.GONE);
					activity.layoutBottom.setVisibility(View.GONE);
				} else {
					activity.layoutTop.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
					activity.layoutBottom.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
					activity.layoutTop.setVisibility(View.VISIBLE);
					activity.layoutBottom.setVisibility(View.VISIBLE);
				}
				// Flipping only after both layouts change keeps isOpen matching the visibility
				// just set, so the next tap takes the other branch.
				activity.isOpen = !activity.isOpen;
				break;
			}
			case 2: {
				CrossingJodi activity = (CrossingJodi) target;
				// The opening/closing styling is applied on every tap, even when the mode is
				// already "1". Only the list reset below depends on the mode actually changing.
				activity.opening.setTextColor(activity.getResources().getColor(R.color.accent));
				activity.opening.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
				activity.closing.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
				activity.closing.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
				// A repeat tap on the already selected mode keeps the bids entered so far.
				// Switching from any other mode empties all three parallel lists together, so
				// numbers, betTypes and amounts stay the same length.
				if (!activity.selectedMode.equals("1")) {
					activity.selectedMode = "1";
					activity.numbers.clear();
					activity.betTypes.clear();
					activity.amounts.clear();
					// A fresh adapter is built over the just-emptied lists and notified, so the
					// recycler shows an empty bid list for the new mode.
					RecyclerView.Adapter adapter = new BetsHistoryAdapter(activity.numbers, activity.betTypes, activity.amounts, activity);
					ViewHelpers.prepareRecycler(1, activity.recyclerView);
					activity.recyclerView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
				break;
			}
			case 3: {
				DelhiGames activity = (DelhiGames) target;
				// The list is emptied before fillBulkJodiList so repeated taps send only the current
				// bids rather than piling onto earlier ones.
				ArrayList<String> list = activity.bulkJodiList;
				list.clear();
				activity.fillBulkJodiList();
				// The list is put into the extras after fillBulkJodiList has run, so jodi_bulk
				// receives the bids it added under the "list" key.
				Intent intent = new Intent(activity, jodi_bulk.class)
						.putExtra("market", activity.marketName)
						.putExtra("game", "jodi")
						.putExtra("list", list)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra("open_av", "1");
				activity.startActivity(intent);
				break;
			}
			case 4: {
				LockScreenReset activity = (LockScreenReset) target;
				// Finishing after startActivity removes this screen from the back stack, so Back
				// from my_bids does not return here.
				activity.startActivity(new Intent(activity.getApplicationContext(), my_bids.class));
				activity.finish();
				break;
			}
			case 5: {
				OTPVerification activity = (OTPVerification) target;
				// Resend is allowed only while the label's text equals the resend_otp string. Any
				// other text in that label counts as still waiting, and the tap only shows a
				// toast.
				if (activity.resendLabel.getText().toString().equals(activity.getString(R.string.resend_otp))) {
					activity.resendOtp();
				} else {
					Toast.makeText(activity, "Wait before resend", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case 6: {
				((OddEven) target).finish();
				break;
			}
			case 7: {
				RedBracket activity = (RedBracket) target;
				// Styling is the only effect: closeButton gets the accent/login_button_round pair
				// and openButton the white/button_gray_round pair. No field on the activity is
				// written.
				activity.openButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
				activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
				activity.closeButton.setTextColor(activity.getResources().getColor(R.color.accent));
				activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
				break;
			}
			case 8: {
				Settings activity = (Settings) target;
				// Opens funds and finishes Settings, so Back from funds skips this screen.
				activity.startActivity(new Intent(activity.getApplicationContext(), funds.class));
				activity.finish();
				break;
			}
			case 9: {
				SpMotor activity = (SpMotor) target;
				ArrayList<String> bidList = activity.numbers;
				// An empty bid list makes the tap do nothing: there is no balance check and no
				// dialog.
				if (!(bidList.size() > 0)) {
					break;
				}
				// When hasEnoughBalance fails for totalAmount, only the error dialog is shown and
				// the branch stops. The joined strings are not written, and the confirmation
				// dialog never opens.
				if (!AppConfig.hasEnoughBalance(activity, activity.totalAmount)) {
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
					View root = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
					TextView closeBtn = root.findViewById(R.id.close);
					TextView msgText = root.findViewById(R.id.msg);
					android.app.AlertDialog dialog = DialogHelpers.createDialog(builder, root, false);
					// The close button's listener receives the dialog and is responsible for
					// dismissing it.
					closeBtn.setOnClickListener(new DialogDismissListener2(dialog, 4));
					// A transparent window background lets the inflated layout's own shape show
					// instead of the default dialog frame.
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					break;
				}
				activity.numbersJoined = "";
				activity.amountsCsv = "";
				// The three lists are joined into comma-separated strings on the activity. For
				// example, numbers [12, 34] and amounts [10, 20] give "12,34" and "10,20".
				// Position i in each string describes the same bid, so the lists must stay in
				// step.
				activity.numbersJoined = TextUtils.join(",", bidList);
				ArrayList<String> typeList = activity.types;
				activity.typesJoined = TextUtils.join(",", typeList);
				ArrayList<String> amountList = activity.amounts;
				activity.amountsCsv = TextUtils.join(",", amountList);
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
				View root = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
				builder.setView(root);
				// Because the dialog is cancelable, Back also closes the confirmation without
				// submitting.
				builder.setCancelable(true);
				android.app.AlertDialog dialog = builder.create();
				String marketName = activity.market;
				TextView titleText = root.findViewById(R.id.title);
				RecyclerView recycler = root.findViewById(R.id.recycler);
				TextView totalBid = root.findViewById(R.id.total_bid);
				TextView totalAmount = root.findViewById(R.id.total_amount);
				TextView cancelBtn = root.findViewById(R.id.cancel);
				TextView submitBtn = root.findViewById(R.id.submit);
				TextView beforeDeduction = root.findViewById(R.id.before_deduction);
				TextView afterDeduction = root.findViewById(R.id.after_deduction);
				Date now = Calendar.getInstance().getTime();
				// The date uses an abbreviated month name in the device's default locale, so the
				// title text varies with the device language.
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
				String dateStr = sdf.format(now);
				titleText.setText(marketName + " - " + dateStr);
				// The total-bid count is the number of entries in the numbers list, not their sum.
				// The amount and the before/after balances come from totalAmount and AppConfig.
				totalBid.setText("" + bidList.size());
				totalAmount.setText("" + activity.totalAmount);
				beforeDeduction.setText(AppConfig.getWalletBalance(activity));
				afterDeduction.setText(AppConfig.getBalanceAfterDeduction(activity, activity.totalAmount));
				// The rows are built from the same three lists that were just joined, so the
				// dialog shows exactly the bids those strings describe.
				BetsConfirmAdapter adapter = new BetsConfirmAdapter(bidList, amountList, typeList);
				recycler.setLayoutManager(new LinearLayoutManager(activity));
				recycler.setAdapter(adapter);
				// Submitting and closing are handled by these listener objects, not here. Submit
				// receives the activity and the dialog; cancel needs only the dialog.
				submitBtn.setOnClickListener(new DialogActionListener(activity, dialog, 4));
				cancelBtn.setOnClickListener(new AlertCloseListener(dialog, 4));
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				dialog.show();
				break;
			}
			case 10: {
				SubmitIdea activity = (SubmitIdea) target;
				// An empty idea field only sets an error on that field, stopping before any
				// progress dialog or network request.
				if (ViewHelpers.isEmptyText(activity.ideaInput)) {
					activity.ideaInput.setError("Enter idea");
					break;
				}
				// Each valid tap creates a new ProgressDialogHelper, stores it on the activity and
				// shows it before the request is queued.
				activity.progressHelper = new ProgressDialogHelper(activity);
				activity.progressHelper.showProgress();
				// A new Volley request queue is created from the application context on every
				// submission.
				RequestQueue requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
				// The URL is AppConfig.baseUrl combined with "submit-idea" by UrlBuilder. The
				// request carries two callbacks, a ResponseHandler and a ListenerAdapter, both
				// tied to the activity.
				SubmitIdeaRequest req = new SubmitIdeaRequest(
						activity,
						UrlBuilder.buildUrl(new StringBuilder(), AppConfig.baseUrl, "submit-idea"),
						new ResponseHandler(activity, 9, null),
						new ListenerAdapter(10, activity)
				);
				// DefaultRetryPolicy takes an initial timeout in milliseconds, a retry count and a
				// backoff multiplier. Here the timeout is 0 and the other two are the library
				// defaults.
				req.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				requestQueue.add(req);
				break;
			}
			case 11: {
				WithdrawDetails activity = (WithdrawDetails) target;
				// Returns to MainActivity and finishes WithdrawDetails, so Back from MainActivity
				// skips it.
				activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
				activity.finish();
				break;
			}
			case 12: {
				// Follows the same confirmation flow as action 9, applied to choice_pana_spdp's
				// lists and totals. Only the id handed to the dialog listeners differs.
				choice_pana_spdp activity = (choice_pana_spdp) target;
				ArrayList<String> bidList = activity.numbers;
				// An empty bid list makes the tap do nothing.
				if (!(bidList.size() > 0)) {
					break;
				}
				// A failed balance check shows only the error dialog and stops before any strings
				// are joined.
				if (!AppConfig.hasEnoughBalance(activity, activity.totalAmount)) {
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
					View root = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
					TextView closeBtn = root.findViewById(R.id.close);
					TextView msgText = root.findViewById(R.id.msg);
					android.app.AlertDialog dialog = DialogHelpers.createDialog(builder, root, false);
					closeBtn.setOnClickListener(new DialogDismissListener2(dialog, 6));
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					break;
				}
				activity.numbersJoined = "";
				activity.amountsCsv = "";
				// The numbers, types and amounts are joined in parallel, with position i
				// describing the same bid in all three strings.
				activity.numbersJoined = TextUtils.join(",", bidList);
				ArrayList<String> typeList = activity.types;
				activity.typesJoined = TextUtils.join(",", typeList);
				ArrayList<String> amountList = activity.amounts;
				activity.amountsCsv = TextUtils.join(",", amountList);
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
				View root = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
				builder.setView(root);
				builder.setCancelable(true);
				android.app.AlertDialog dialog = builder.create();
				String marketName = activity.market;
				TextView titleText = root.findViewById(R.id.title);
				RecyclerView recycler = root.findViewById(R.id.recycler);
				TextView totalBid = root.findViewById(R.id.total_bid);
				TextView totalAmount = root.findViewById(R.id.total_amount);
				TextView cancelBtn = root.findViewById(R.id.cancel);
				TextView submitBtn = root.findViewById(R.id.submit);
				TextView beforeDeduction = root.findViewById(R.id.before_deduction);
				TextView afterDeduction = root.findViewById(R.id.after_deduction);
				Date now = Calendar.getInstance().getTime();
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
				String dateStr = sdf.format(now);
				titleText.setText(marketName + " - " + dateStr);
				totalBid.setText("" + bidList.size());
				totalAmount.setText("" + activity.totalAmount);
				beforeDeduction.setText(AppConfig.getWalletBalance(activity));
				afterDeduction.setText(AppConfig.getBalanceAfterDeduction(activity, activity.totalAmount));
				BetsConfirmAdapter adapter = new BetsConfirmAdapter(bidList, amountList, typeList);
				recycler.setLayoutManager(new LinearLayoutManager(activity));
				recycler.setAdapter(adapter);
				// Submit and cancel are delegated to DialogActionListener and AlertCloseListener,
				// as in action 9.
				submitBtn.setOnClickListener(new DialogActionListener(activity, dialog, 6));
				cancelBtn.setOnClickListener(new AlertCloseListener(dialog, 6));
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				dialog.show();
				break;
			}
			case 13: {
				digit_based_jodi activity = (digit_based_jodi) target;
				// session 1 records the close session; the styling marks closeButton as active and
				// openButton as inactive.
				activity.session = 1;
				activity.closeButton.setTextColor(activity.getResources().getColor(R.color.accent));
				activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
				activity.openButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
				activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
				break;
			}
			case 14: {
				// Follows the same empty-list check, balance check and confirmation dialog as
				// action 9. It differs in the listener classes used for the error, submit and
				// cancel buttons.
				jodi_bulk activity = (jodi_bulk) target;
				ArrayList<String> bidList = activity.numbers;
				if (!(bidList.size() > 0)) {
					break;
				}
				if (!AppConfig.hasEnoughBalance(activity, activity.totalAmount)) {
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
					View root = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
					TextView closeBtn = root.findViewById(R.id.close);
					TextView msgText = root.findViewById(R.id.msg);
					android.app.AlertDialog dialog = DialogHelpers.createDialog(builder, root, false);
					// The error dialog's close button uses DialogDismissListener3 in this branch.
					closeBtn.setOnClickListener(new DialogDismissListener3(dialog, 9));
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					break;
				}
				activity.numbersJoined = "";
				activity.amountsCsv = "";
				// Numbers and amounts are stored as comma-separated strings on the activity. The
				// types list is still passed to the confirmation adapter below.
				activity.numbersJoined = TextUtils.join(",", bidList);
				ArrayList<String> typeList = activity.types;
				TextUtils.join(",", typeList);
				ArrayList<String> amountList = activity.amounts;
				activity.amountsCsv = TextUtils.join(",", amountList);
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
				View root = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
				builder.setView(root);
				builder.setCancelable(true);
				android.app.AlertDialog dialog = builder.create();
				String marketName = activity.market;
				TextView titleText = root.findViewById(R.id.title);
				RecyclerView recycler = root.findViewById(R.id.recycler);
				TextView totalBid = root.findViewById(R.id.total_bid);
				TextView totalAmount = root.findViewById(R.id.total_amount);
				TextView cancelBtn = root.findViewById(R.id.cancel);
				TextView submitBtn = root.findViewById(R.id.submit);
				TextView beforeDeduction = root.findViewById(R.id.before_deduction);
				TextView afterDeduction = root.findViewById(R.id.after_deduction);
				Date now = Calendar.getInstance().getTime();
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
				String dateStr = sdf.format(now);
				titleText.setText(marketName + " - " + dateStr);
				totalBid.setText("" + bidList.size());
				totalAmount.setText("" + activity.totalAmount);
				beforeDeduction.setText(AppConfig.getWalletBalance(activity));
				afterDeduction.setText(AppConfig.getBalanceAfterDeduction(activity, activity.totalAmount));
				BetsConfirmAdapter adapter = new BetsConfirmAdapter(bidList, amountList, typeList);
				recycler.setLayoutManager(new LinearLayoutManager(activity));
				recycler.setAdapter(adapter);
				// Submit goes to DialogConfirmListener with the activity and the dialog, and
				// cancel to DialogDismissListener2.
				submitBtn.setOnClickListener(new DialogConfirmListener(activity, 9, dialog));
				cancelBtn.setOnClickListener(new DialogDismissListener2(dialog, 13));
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				dialog.show();
				break;
			}
			case 15: {
				login activity = (login) target;
				// The login screen is not finished here, so it stays behind ForgotPassword.
				activity.startActivity(new Intent(activity, ForgotPassword.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				break;
			}
			case 16: {
				rate activity = (rate) target;
				// Opens my_bids and finishes rate, so Back from my_bids does not return here.
				activity.startActivity(new Intent(activity.getApplicationContext(), my_bids.class));
				activity.finish();
				break;
			}
			case 17: {
				// Follows the same confirmation flow as action 14, applied to single_bet's lists.
				// Only the ids given to the error, submit and cancel listeners differ.
				single_bet activity = (single_bet) target;
				ArrayList<String> bidList = activity.numbers;
				// An empty bid list makes the tap do nothing.
				if (!(bidList.size() > 0)) {
					break;
				}
				// A failed balance check shows only the error dialog and stops before any strings
				// are joined.
				if (!AppConfig.hasEnoughBalance(activity, activity.totalAmount)) {
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
					View root = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
					TextView closeBtn = root.findViewById(R.id.close);
					TextView msgText = root.findViewById(R.id.msg);
					android.app.AlertDialog dialog = DialogHelpers.createDialog(builder, root, false);
					closeBtn.setOnClickListener(new DialogDismissListener3(dialog, 11));
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					break;
				}
				activity.numbersJoined = "";
				activity.amountsCsv = "";
				activity.numbersJoined = TextUtils.join(",", bidList);
				ArrayList<String> typeList = activity.types;
				TextUtils.join(",", typeList);
				ArrayList<String> amountList = activity.amounts;
				activity.amountsCsv = TextUtils.join(",", amountList);
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
				View root = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
				builder.setView(root);
				builder.setCancelable(true);
				android.app.AlertDialog dialog = builder.create();
				String marketName = activity.market;
				TextView titleText = root.findViewById(R.id.title);
				RecyclerView recycler = root.findViewById(R.id.recycler);
				TextView totalBid = root.findViewById(R.id.total_bid);
				TextView totalAmount = root.findViewById(R.id.total_amount);
				TextView cancelBtn = root.findViewById(R.id.cancel);
				TextView submitBtn = root.findViewById(R.id.submit);
				TextView beforeDeduction = root.findViewById(R.id.before_deduction);
				TextView afterDeduction = root.findViewById(R.id.after_deduction);
				Date now = Calendar.getInstance().getTime();
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
				String dateStr = sdf.format(now);
				titleText.setText(marketName + " - " + dateStr);
				totalBid.setText("" + bidList.size());
				totalAmount.setText("" + activity.totalAmount);
				beforeDeduction.setText(AppConfig.getWalletBalance(activity));
				afterDeduction.setText(AppConfig.getBalanceAfterDeduction(activity, activity.totalAmount));
				BetsConfirmAdapter adapter = new BetsConfirmAdapter(bidList, amountList, typeList);
				recycler.setLayoutManager(new LinearLayoutManager(activity));
				recycler.setAdapter(adapter);
				// Submission is left to DialogConfirmListener; this branch only builds and shows
				// the dialog.
				submitBtn.setOnClickListener(new DialogConfirmListener(activity, 12, dialog));
				cancelBtn.setOnClickListener(new DialogDismissListener2(dialog, 14));
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				dialog.show();
				break;
			}
			case 18: {
				starline_games activity = (starline_games) target;
				// fillDoublePannas fills activity.pannaList, which is sent to SpMotor as the "list" extra
				// with the "doublepatti" game.
				activity.fillDoublePannas();
				Intent intent = new Intent(activity, SpMotor.class)
						.putExtra("market", activity.marketName)
						.putExtra("list", activity.pannaList)
						.putExtra("game", "doublepatti")
						.putExtra("timing", activity.timing)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The panna list built by fillDoublePannas travels in the intent along with the
				// market name and timing.
				activity.startActivity(intent);
				break;
			}
			default: {
				// Every action id not handled above reaches this branch, so any such id must be
				// paired with a starline_timings target. It opens ResultHistory with type
				// "starline".
				starline_timings activity = (starline_timings) target;
				Intent intent = new Intent(activity, ResultHistory.class)
						.putExtra("type", "starline")
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				break;
			}
		}
	}
}
