/*
 * Drives the funds screens through Robolectric against the Backend test server, and checks both
 * what each screen shows and what Backend records afterwards. Each test starts logged in as one
 * user holding 1000 coins: logIn seeds the preferences with that user's session and unlocks the
 * app, and relock restores the lock afterwards. Small helpers type into fields, click and then
 * idle the main looper, wait for a toast or a dialog, and fetch a URL without following redirects,
 * as a browser's first request would. Balances are asserted both on screen and in Backend.wallet,
 * so each money movement is checked where it is stored and not only where it is shown.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import app.ui.LockApplication;
import backend.Backend;

/** Funds: wallet and hub, deposits (UPI app, payment page, manual), payout details, withdrawals, coin transfers. */
public class FundsTest extends BackendTest {
    /**
     * The logged-in user's number, which the Backend.wallet, Backend.deposits and Backend.user
     * calls in this class take to look up that account.
     */
    static final String MOBILE = "9876543210";
    /**
     * The app's preference file: the login is written into it here, and the tests later read back
     * the wallet string that the screens store, for example after a withdrawal or a transfer.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);

    @Before
    public void logIn() {
        // Backend.addUser creates the account with 1000 coins and returns its session, and the
        // stored wallet string matches that amount. commit writes synchronously, so every value is
        // saved before any activity is built.
        prefs.edit().putString("session", Backend.addUser(MOBILE, "Ravi", "secret", 1000)).putString("mobile", MOBILE)
                .putString("name", "Ravi").putString("wallet", "1000").putString("mpin", "1234")
                .putString("is_pin_asked", "true").putString("gateway_window", "within")
                .putString("direct_gpay_id", "merchant@okaxis").commit();
        // Clears the static lock flag so the activities built in each test open directly. Because
        // the flag is static, relock must set it back.
        LockApplication.locked = false;
    }

    @After
    public void relock() {
        // Restores the lock for later tests, since a static flag outlives this test instance.
        LockApplication.locked = true;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // performClick can leave work posted on the main thread. Idling the looper runs that work,
        // so the screen's reaction has started by the time click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void waitForToast(String text) {
        // Waits until the latest toast has exactly this text. An earlier toast with the same text
        // would already satisfy the wait.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text of a view in the latest dialog, once one with that view is shown. */
    static String dialogText(int id) {
        // Waits for three things together: a dialog exists, it contains the view, and the view's
        // text is non-empty. The text can be filled in after the dialog itself appears.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null
                && !text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id).isEmpty());
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    static View row(RecyclerView list, int position) {
        // The adapter can be set and filled asynchronously, so this waits until it holds more than
        // position items before scrolling.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // scrollToPosition only requests a layout. The holder for position is bound once the
        // looper idles, and until then findViewHolderForAdapterPosition returns null.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String started(Activity a) {
        // Each nextStarted call consumes one started intent, so two calls in a row read two
        // different launches. Only the target class name is returned.
        return nextStarted(a).getComponent().getClassName();
    }

    /** What a browser does: a request to the stand-in; returns the redirect target, if any. */
    static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the Location header of the first answer can be read and
        // returned.
        c.setInstanceFollowRedirects(false);
        // Asking for the response code is what actually sends the request.
        c.getResponseCode();
        // getHeaderField returns null when the answer has no Location header, so a page that does
        // not redirect yields null.
        String location = c.getHeaderField("Location");
        c.disconnect();
        return location;
    }

    @Test
    public void walletAndHubShowBalanceStatementAndWaysInAndOut() throws Exception {
        // Another user sends coins: the page shows the new balance and the row, not the stored 1000.
        Backend.addUser("9000000002", "Asha", "pass2", 800);
        // The transfer is made over HTTP, as the other user, before any screen is built. The 1250
        // asserted below (1000 plus 250) can therefore only come from the server, not from the
        // stored wallet string.
        fetch(backend.url() + "transfer_coins?session=" + Backend.session("9000000002")
                + "&amount=250&mobile=" + MOBILE + "&password=pass2");
        Wallet wallet = Robolectric.buildActivity(Wallet.class).setup().get();
        // Row 0 is the newest statement entry, which is the incoming transfer.
        View latest = row(wallet.transactionsView, 0);
        assertEquals("\u20b91250", wallet.balanceText.getText().toString());
        assertEquals("Transfer from 9000000002", text(latest, R.id.remark));
        assertEquals("250", text(latest, R.id.amount));
        click(wallet, R.id.deposit);
        // started consumes this click's launch, so the next click's check sees only its own
        // intent.
        assertEquals(deposit_money.class.getName(), started(wallet));
        click(wallet, R.id.withdraw);
        assertEquals(withdraw.class.getName(), started(wallet));

        funds hub = Robolectric.buildActivity(funds.class).setup().get();
        assertEquals("\u20b91250", hub.balanceText.getText().toString());
        click(hub, R.id.deposit);
        assertEquals(deposit_money.class.getName(), started(hub));
        click(hub, R.id.withdraw);
        assertEquals(withdraw.class.getName(), started(hub));
        click(hub, R.id.withdraw_requests);
        assertEquals(WithdrawRequests.class.getName(), started(hub));
    }

    @Test
    public void upiDepositRefusesEmptyAmountThenCreditsThePaidOrder() throws Exception {
        ComponentName gpay = installGpay();
        deposit_money screen = Robolectric.buildActivity(deposit_money.class).setup().get();
        // With no amount entered, the UPI button must set an error on the field and register no
        // deposit.
        click(screen, R.id.gpay);
        assertEquals("Enter amount", screen.amountInput.getError().toString());
        assertTrue(Backend.deposits(MOBILE).isEmpty());

        // The preset 500 button fills the amount, and the payment link below must carry it with
        // two decimals as 500.00.
        click(screen, R.id.amount_500);
        ShadowActivity.IntentForResult pay = payInUpiApp(screen);
        Uri link = pay.intent.getData();
        assertEquals(gpay.getPackageName(), pay.intent.getPackage());
        assertEquals("merchant@okaxis", link.getQueryParameter("pa"));
        assertEquals("500.00", link.getQueryParameter("am"));
        // A FAILURE response that echoes the link's tr parameter as txnRef must show the
        // not-completed toast and leave the wallet at 1000.
        shadowOf(screen).receiveResult(pay.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=UPI1&responseCode=ZD&Status=FAILURE&txnRef=" + link.getQueryParameter("tr")));
        waitForToast("Payment was not completed");
        assertEquals(1000, Backend.wallet(MOBILE));

        // A second payment opens a new link, so its own tr is read again. A SUCCESS answer credits
        // 500, taking the wallet from 1000 to 1500, and then starts MainActivity.
        pay = payInUpiApp(screen);
        shadowOf(screen).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("response",
                "txnId=UPI2&responseCode=00&Status=SUCCESS&txnRef=" + pay.intent.getData().getQueryParameter("tr")));
        waitForToast("Coins added to wallet");
        assertEquals(1500, Backend.wallet(MOBILE));
        assertEquals(MainActivity.class.getName(), started(screen));
    }

    @Test
    public void otherUpiAppsGetAChooserOfTheInstalledOnes() throws Exception {
        ComponentName gpay = installGpay();
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // An activity for ACTION_CHOOSER is registered so that the chooser intent the screen
        // starts has something to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooser, choose);
        deposit_money screen = Robolectric.buildActivity(deposit_money.class).setup().get();
        click(screen, R.id.amount_500);
        screen.startUpiPayment("upi");
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (pay[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        // The chooser carries the payment intent in EXTRA_INTENT. That intent must resolve to the
        // UPI activity installed above, which is the only registered handler of upi: links.
        Intent link = pay[0].intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(gpay, link.resolveActivity(screen.getPackageManager()));
    }

    // Google Pay is installed and takes upi: links.
    static ComponentName installGpay() {
        // The package name is the one the deposit screen must set on its intent, as the upi
        // deposit test checks with getPackage.
        ComponentName gpay = new ComponentName("com.google.android.apps.nbu.paisa.user", "com.google.Pay");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gpay);
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit ACTION_VIEW intents carry CATEGORY_DEFAULT, so the filter needs it to match.
        upi.addCategory(Intent.CATEGORY_DEFAULT);
        upi.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gpay, upi);
        return gpay;
    }

    /** Taps Google Pay; the order is registered, then the UPI app is opened for a result. */
    static ShadowActivity.IntentForResult payInUpiApp(deposit_money screen) {
        click(screen, R.id.gpay);
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        // The payment app may be started only after the order request completes, so this idles
        // until a launch appears. The one-element array lets the lambda hand the intent out.
        idleUntil(() -> (pay[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        assertEquals(123, pay[0].requestCode);
        return pay[0];
    }

    @Test
    public void paymentPageSuccessCreditsAndFailureDoesNot() throws Exception {
        // The failed page leaves the wallet at 1000. The successful one after it adds 700, giving
        // 1700.
        TransactionUpdate failed = finishPaymentPage("700", "fail");
        assertEquals("Payment failed", text(failed.getWindow().getDecorView(), R.id.title));
        assertEquals(1000, Backend.wallet(MOBILE));

        TransactionUpdate paid = finishPaymentPage("700", "success");
        assertEquals("Payment successful", text(paid.getWindow().getDecorView(), R.id.title));
        assertEquals(1700, Backend.wallet(MOBILE));
    }

    /** Pays an amount on the UPI gateway's page, and ends it with its success or fail link. */
    TransactionUpdate finishPaymentPage(String amount, String end) throws Exception {
        deposit_money screen = Robolectric.buildActivity(deposit_money.class).setup().get();
        type(screen, R.id.amount, amount);
        click(screen, R.id.upi_gateway);
        // The gateway button opens WebViewScreen, whose WebView must have loaded a page under the
        // server's pay/ path.
        WebViewScreen page = open(WebViewScreen.class, nextStarted(screen));
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.url() + "pay/"));
        // Fetching the page's success or fail link settles the order on the server. It returns the
        // redirect target, which is the address the WebView would be sent to next.
        String result = fetch(url + "/" + end);
        // A true return means the screen handles that address itself, by starting
        // TransactionUpdate instead of loading it.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, result));
        return open(TransactionUpdate.class, nextStarted(page));
    }

    @Test
    public void manualDepositShowsDetailsAndSendsTheReferenceAsPending() {
        deposit_money screen = Robolectric.buildActivity(deposit_money.class).setup().get();
        type(screen, R.id.amount, "600");
        click(screen, R.id.manual);
        // The typed 600 is carried into manual_deposit. Its first option row must show the saved
        // UPI id and the account number.
        manual_deposit options = open(manual_deposit.class, nextStarted(screen));
        View option = row(options.recyclerView, 0);
        assertEquals("merchant@okaxis", text(option, R.id.upi_id));
        assertTrue(text(option, R.id.bank_text).contains("A/C 001122334455"));

        click(options, R.id.submit);
        manual_request proof = open(manual_request.class, nextStarted(options));
        assertEquals("600", proof.amountInput.getText().toString());
        // Submitting without a transaction id must be refused with a toast.
        click(proof, R.id.submit);
        waitForToast("Enter transaction id");
        type(proof, R.id.transaction_id, "UTR778899");
        type(proof, R.id.note, "paid by UPI");
        click(proof, R.id.submit);
        // The request is sent asynchronously, so the test waits for it. It must keep the amount of
        // 600 and the reference, while the wallet stays at 1000 because the deposit is only
        // pending.
        idleUntil(() -> !Backend.deposits(MOBILE).isEmpty());
        Backend.Deposit request = Backend.deposits(MOBILE).get(0);
        assertEquals("UTR778899", request.transactionId);
        assertEquals(600, request.amount);
        assertEquals(1000, Backend.wallet(MOBILE));

        DepositHistory history = Robolectric.buildActivity(DepositHistory.class).setup().get();
        assertEquals("Pending", text(row(history.recyclerView, 0), R.id.status));
    }

    @Test
    public void payoutDetailsAreSavedAndShownAgain() {
        WithdrawDetails details = Robolectric.buildActivity(WithdrawDetails.class).setup().get();
        // Waiting for the loaded NOT UPDATED value keeps the screen's own load from landing after
        // the fields are typed.
        idleUntil(() -> details.upiDisplay.getText().toString().equals("NOT UPDATED"));
        type(details, R.id.acno, "001122334455");
        type(details, R.id.name, "Ravi Kumar");
        type(details, R.id.ifsc, "EXMP0001234");
        type(details, R.id.bank, "Example Bank");
        type(details, R.id.upi, "ravi@okaxis");
        click(details, R.id.submit);
        assertEquals("Withdraw details updated", dialogText(R.id.msg));

        // A fresh screen reads the details back from the server. The gpay field was never filled,
        // so it still shows NOT UPDATED.
        WithdrawDetails again = Robolectric.buildActivity(WithdrawDetails.class).setup().get();
        idleUntil(() -> again.upiDisplay.getText().toString().equals("ravi@okaxis"));
        assertEquals("001122334455", again.accountNumberDisplay.getText().toString());
        assertEquals("NOT UPDATED", again.gpayDisplay.getText().toString());
        withdraw payout = Robolectric.buildActivity(withdraw.class).setup().get();
        // The bank section becomes visible once the saved details have loaded, so the wait comes
        // before the holder name is read.
        idleUntil(() -> payout.bankDetailsLayout.getVisibility() == View.VISIBLE);
        assertEquals("Ravi Kumar", payout.holderNameText.getText().toString());
    }

    @Test
    public void anErrorPageInPlaceOfThePayoutAnswersShowsAServerError() {
        // A saved UPI id gives the details screen a known value to load and lets the withdraw
        // screen take a request. Both endpoints then answer with an error page instead of their
        // usual reply.
        Backend.user(MOBILE).bank.put("upi", "ravi@okaxis");
        Backend.errorPage("update_bank_details");
        Backend.errorPage("withdraw");
        WithdrawDetails details = Robolectric.buildActivity(WithdrawDetails.class).setup().get();
        idleUntil(() -> details.upiDisplay.getText().toString().equals("ravi@okaxis"));
        type(details, R.id.upi, "ravi@okicici");
        click(details, R.id.submit);
        awaitServerError();

        withdraw screen = Robolectric.buildActivity(withdraw.class).setup().get();
        idleUntil(() -> screen.contentText.getText().toString().contains("Minimum withdraw 500"));
        type(screen, R.id.amount, "600");
        // Clears earlier toasts so only something raised by this submit can count.
        ShadowToast.reset();
        click(screen, R.id.submit);
        awaitServerError();
        // The failed withdrawal must not take 600 from the balance of 1000.
        assertEquals(1000, Backend.wallet(MOBILE));
    }

    @Test
    public void withdrawalOverBalanceIsRefusedOneWithinIsSentAndListed() {
        Backend.user(MOBILE).bank.put("upi", "ravi@okaxis");
        withdraw screen = Robolectric.buildActivity(withdraw.class).setup().get();
        idleUntil(() -> screen.contentText.getText().toString().contains("Minimum withdraw 500"));
        // 1200 is above the balance of 1000, so the request must be refused and the wallet left
        // unchanged.
        type(screen, R.id.amount, "1200");
        assertEquals("Insufficient balance", submitForMessage(screen));
        // Dismissing the refusal clears the screen for the second submit, whose dialog
        // submitForMessage tells apart from this one.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1000, Backend.wallet(MOBILE));

        type(screen, R.id.amount, "600");
        // 600 is within the balance. The server takes it at once, leaving 400, and the screen
        // writes 400 back into the stored wallet string.
        assertEquals("Withdraw request submitted", submitForMessage(screen));
        assertEquals(400, Backend.wallet(MOBILE));
        assertEquals("400", prefs.getString("wallet", ""));

        WithdrawRequests list = Robolectric.buildActivity(WithdrawRequests.class).setup().get();
        View request = row(list.recyclerView, 0);
        // Non-digits such as the currency sign are stripped, so only the amount 600 is compared.
        assertEquals("600", text(request, R.id.amount).replaceAll("\\D", ""));
        assertEquals("Pending", text(request, R.id.status));
    }

    /** Taps submit and returns the message of the alert dialog the answer brings. */
    static String submitForMessage(Activity a) {
        // The previous dialog is kept so the wait ignores it and returns only a dialog raised by
        // this tap.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, R.id.submit);
        // android.R.id.message is the message view of a platform AlertDialog, so dialogs without
        // one are skipped.
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void transferRefusesUnknownUserThenMovesCoinsBetweenWallets() {
        // The receiver starts with 100, so a credit of 300 shows up as 400.
        Backend.addUser("9000000002", "Asha", "pass2", 100);
        TransferCoin screen = Robolectric.buildActivity(TransferCoin.class).setup().get();
        type(screen, R.id.amount, "300");
        type(screen, R.id.mobile, "9000000009");
        type(screen, R.id.password, "secret");
        // An unknown mobile number must be refused with a toast, and no coins may move.
        click(screen, R.id.submit);
        waitForToast("No user with mobile 9000000009");
        assertEquals(1000, Backend.wallet(MOBILE));

        type(screen, R.id.mobile, "9000000002");
        // The same amount and password sent to a known user move 300: the sender goes from 1000 to
        // 700, and the stored wallet string follows.
        assertEquals("\u20b9300 transferred to Asha", submitForMessage(screen));
        assertEquals(700, Backend.wallet(MOBILE));
        assertEquals(400, Backend.wallet("9000000002"));
        assertEquals("700", prefs.getString("wallet", ""));
    }
}
