/*
 * Checks the history, statement and chart screens by first creating data over HTTP, as another
 * client of the same account would, and then opening each screen and reading its list rows. logIn
 * registers a user with 5000 coins, stores the session in the preferences and fixes the server's
 * clock at 9:00. bet, deposit and post call the server directly, while from, rows, row and
 * marketRow open screens and wait for their asynchronously loaded lists. Every bid stakes 10, so
 * the balances in the assertions can be traced by hand.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import app.ui.AppConfig;
import app.ui.LockApplication;
import backend.Backend;

/** History: bids, played bids, results, statements (passbook, transactions, ledger, deposits, bank details) and charts. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryTest extends BackendTest {
    static final String MOBILE = "9876543210";
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    /**
     * The session returned by Backend.addUser, kept so bet, deposit and the direct posts act as
     * this user.
     */
    String session;

    @Before
    public void logIn() {
        session = Backend.addUser(MOBILE, "Ravi", "secret", 5000);
        prefs.edit().putString("session", session).putString("mobile", MOBILE).putString("name", "Ravi")
                .putString("wallet", "5000").putString("mpin", "1234").putString("is_pin_asked", "true").commit();
        LockApplication.locked = false;
        // Fixes the server's time of day so answers that depend on the hour are the same on every
        // run.
        Backend.setClock(LocalTime.of(9, 0));
    }

    @After
    public void relock() {
        // Without this, the static flag would stay unlocked for later tests.
        LockApplication.locked = true;
    }

    @Test
    public void bidHistoryShowsBidsPageByPageAndFiltersByGameResultAndMarket() throws Exception {
        // 24 bids of 10 in all: one starline bid, 22 MILAN MORNING jodis (00 to 20, plus 28) and
        // one MAIN BAZAR single.
        bet("STARLINE 10:00 AM", "7");
        bet("MILAN MORNING", jodis(21) + ",28");
        bet("MAIN BAZAR", "2");
        // MILAN MORNING gets both halves declared and MAIN BAZAR only its open half. The
        // assertions below expect jodi 28 and single 2 to win, the other jodis to lose and the
        // starline bid to stay pending.
        Backend.declareResult("MILAN MORNING", "138", "459");
        Backend.declareResult("MAIN BAZAR", "138", null);

        GameHistory history = from(my_bids.class, R.id.bid_history, GameHistory.class);
        // The first page holds 20 bids and the second the remaining 4, so pagination shows two
        // page buttons.
        assertEquals(20, rows(history.recyclerView));
        assertEquals("MAIN BAZAR", text(row(history.recyclerView, 0), R.id.bazar));
        // Rows are newest first: the MAIN BAZAR single, a win of 95 on its stake of 10, then jodi
        // 28 with 950, then an older jodi that lost.
        assertEquals("Win \u20b995", text(row(history.recyclerView, 0), R.id.bid_status));
        assertEquals("Win \u20b9950", text(row(history.recyclerView, 1), R.id.bid_status));
        assertEquals("Loss", text(row(history.recyclerView, 2), R.id.bid_status));
        assertEquals(2, history.pagination.getChildCount());
        history.pagination.getChildAt(1).performClick();
        idleUntil(() -> rows(history.recyclerView) == 3);

        // Ticking only the starline box, with no market chosen, must leave the single starline
        // bid, still pending.
        filter(history, "", R.id.filter_starline);
        idleUntil(() -> rows(history.recyclerView) == 1);
        assertEquals("STARLINE 10:00 AM", text(row(history.recyclerView, 0), R.id.bazar));
        assertEquals("Pending", text(row(history.recyclerView, 0), R.id.bid_status));

        // filter_starline is clicked again, which toggles it back off, while the win box and the
        // MILAN MORNING row are ticked. Only the winning jodi 28 remains, and a single row needs
        // no pagination.
        filter(history, "MILAN MORNING", R.id.filter_starline, R.id.filter_win);
        idleUntil(() -> rows(history.recyclerView) == 1 && text(row(history.recyclerView, 0), R.id.bet).equals("28"));
        assertEquals("Win \u20b9950", text(row(history.recyclerView, 0), R.id.bid_status));
        assertEquals(View.GONE, history.pagination.getVisibility());
    }

    /** Opens the filter, toggles the boxes, ticks the market (if any) and applies it. */
    static void filter(GameHistory history, String market, int... boxes) {
        history.findViewById(R.id.filter).performClick();
        AlertDialog filter = ShadowAlertDialog.getLatestAlertDialog();
        // Each id is clicked, so the box flips from its current state rather than being set.
        for (int box : boxes) filter.findViewById(box).performClick();
        RecyclerView markets = filter.findViewById(R.id.markets);
        // Rows are matched by their text, so an empty market matches only a row with empty text.
        // row scrolls each row into view before it is read.
        for (int i = 0; i < markets.getAdapter().getItemCount(); i++)
            if (text(row(markets, i), R.id.textView).equals(market)) row(markets, i).findViewById(R.id.checkbox).performClick();
        filter.findViewById(R.id.apply).performClick();
    }

    @Test
    public void filterKeepsATickedMarketWhoseRowScrolledAway() throws Exception {
        // Twelve markets make the filter's market list long enough that scrolling to its end can
        // recycle the views of the first rows.
        for (String market : new String[]{"MILAN MORNING", "KALYAN", "MILAN NIGHT", "MAIN BAZAR", "STARLINE 10:00 AM",
                "STARLINE 01:00 PM", "STARLINE 04:00 PM", "STARLINE 07:00 PM", "DELHI BAZAR", "SHRI GANESH", "FARIDABAD", "GALI"})
            bet(market, "5");
        GameHistory history = from(my_bids.class, R.id.bid_history, GameHistory.class);
        // Toggling the all box lists bids of every game, starline included: 12 rows.
        filter(history, "", R.id.filter_all);
        idleUntil(() -> rows(history.recyclerView) == 12);
        history.findViewById(R.id.filter).performClick();
        RecyclerView markets = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.markets);
        row(markets, 0).findViewById(R.id.checkbox).performClick();
        String first = text(row(markets, 0), R.id.textView);
        // Scrolling to the last row can rebind the first row's view to another position, where its
        // checkbox must not stay ticked.
        row(markets, 11);
        List<String> ticked = new ArrayList<>();
        // Every row is visited and bound in turn. Exactly one box may be ticked, and it must
        // belong to the market ticked above.
        for (int i = 0; i < 12; i++)
            if (((CheckBox) row(markets, i).findViewById(R.id.checkbox)).isChecked()) ticked.add(text(row(markets, i), R.id.textView));
        assertEquals(List.of(first), ticked);
    }

    @Test
    public void playedListsBidsOfEveryGame() throws Exception {
        bet("MAIN BAZAR", "5");
        bet("STARLINE 10:00 AM", "7");
        played screen = from(my_bids.class, R.id.played, played.class);
        // Both bids are listed, newest first, whatever their game type.
        assertEquals(2, rows(screen.recyclerView));
        assertEquals("STARLINE 10:00 AM", text(row(screen.recyclerView, 0), R.id.bazar));
        assertEquals("MAIN BAZAR", text(row(screen.recyclerView, 1), R.id.bazar));
    }

    @Test
    public void resultHistoryShowsTheChosenDaysResults() {
        ResultHistory results = from(my_bids.class, R.id.main_results, ResultHistory.class);
        // With no date chosen, the row for SRIDEVI must show the two result strings below.
        View sridevi = marketRow(results.resultsView, "SRIDEVI");
        assertEquals("138-2", text(sridevi, R.id.opentime));
        assertEquals("8-459", text(sridevi, R.id.closetime));

        results.dateText.performClick();
        // The date field opens a DatePickerDialog. Its month is zero-based, hence the minus one.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first wait checks the chosen date written as dd/MM/yyyy. The second allows for the
        // rows arriving after the date text.
        idleUntil(() -> results.dateText.getText().toString().equals(yesterday.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        idleUntil(() -> text(marketRow(results.resultsView, "SRIDEVI"), R.id.opentime).equals("256-3"));
    }

    @Test
    public void passbookShowsStatementPageByPageAndOpensBidRows() throws Exception {
        // 21 jodis and one single at 10 each take 220 from 5000, leaving 4780. The single then
        // wins 95.
        bet("MILAN MORNING", jodis(21));
        bet("MAIN BAZAR", "2");
        Backend.declareResult("MAIN BAZAR", "138", null);

        passbook book = from(funds.class, R.id.passbook, passbook.class);
        // The win and the 22 debits make 23 entries: 20 on the first page and 3 on the second.
        assertEquals(20, rows(book.recyclerView));
        View win = row(book.recyclerView, 0);
        assertEquals("+\u20b995", text(win, R.id.amount));
        // The balances trace the win: 4780 before it, and 4780 plus 95 is 4875 after it.
        assertEquals("\u20b94780", text(win, R.id.before_deduction));
        assertEquals("\u20b94875", text(win, R.id.after_deduction));
        View bid = row(book.recyclerView, 1);
        assertEquals("-\u20b910", text(bid, R.id.amount));
        // Expanding a bid row must show its market, its number and the bid's settled status.
        bid.findViewById(R.id.exp_icon).performClick();
        assertEquals(View.VISIBLE, bid.findViewById(R.id.ex_view).getVisibility());
        assertEquals("MAIN BAZAR", text(bid, R.id.ex_market));
        assertEquals("2", text(bid, R.id.ex_number));
        assertEquals("Win", text(bid, R.id.ex_status));

        book.pagination.getChildAt(1).performClick();
        idleUntil(() -> rows(book.recyclerView) == 3);
        // The last row of page two is the oldest entry, the first bid, deducted from the starting
        // 5000.
        assertEquals("\u20b95000", text(row(book.recyclerView, 2), R.id.before_deduction));
    }

    @Test
    public void passbookRowWithoutDetailsHidesThoseOfAReusedBidRow() throws Exception {
        bet("MAIN BAZAR", "2");
        // An approved deposit adds a newer entry that has no bid details, so it is row 0.
        deposit("500", "TXN1", "");
        Backend.approveDeposit(Backend.deposits(MOBILE).get(0).id, true);
        passbook book = from(funds.class, R.id.passbook, passbook.class);
        View bid = row(book.recyclerView, 1);
        bid.findViewById(R.id.exp_icon).performClick();
        // Scrolling may bind the open bid row's holder to the deposit row.
        book.recyclerView.getAdapter().bindViewHolder(book.recyclerView.getChildViewHolder(bid), 0);
        assertEquals(View.GONE, bid.findViewById(R.id.ex_view).getVisibility());
        bid.findViewById(R.id.topView).performClick();
        assertEquals(View.GONE, bid.findViewById(R.id.ex_view).getVisibility());
    }

    @Test
    public void transactionsListTheDeposits() throws Exception {
        deposit("500", "TXN1", "");
        // After an approved deposit and a bet, only the deposit belongs in this list: one row of
        // 500.
        Backend.approveDeposit(Backend.deposits(MOBILE).get(0).id, true);
        bet("MAIN BAZAR", "5");

        transactions list = from(funds.class, R.id.deposit_transactions, transactions.class);
        assertEquals(1, rows(list.recyclerView));
        assertEquals("\u20b9500", text(row(list.recyclerView, 0), R.id.amount));
    }

    @Test
    public void ledgerShowsEachCreditAndDebitWithTheBalance() throws Exception {
        bet("MAIN BAZAR", "5");
        ledger book = from(Wallet.class, R.id.ledger, ledger.class);
        assertEquals(1, rows(book.recyclerView));
        // 5000 minus one bid of 10 leaves 4990, shown both as the balance and at the end of the
        // row's remark.
        assertEquals("\u20b94990", book.balanceText.getText().toString());
        assertEquals("-\u20b910", text(row(book.recyclerView, 0), R.id.amount));
        assertTrue(text(row(book.recyclerView, 0), R.id.remark).endsWith("(balance \u20b94990)"));
    }

    @Test
    public void depositHistoryShowsRequestsWithStatusAndReceipt() throws Exception {
        deposit("500", "TXN1", "");
        // Only the second request carries an image string, and only the first is approved.
        deposit("700", "TXN2", "iVBORw0KGgo=");
        Backend.approveDeposit(Backend.deposits(MOBILE).get(0).id, true);

        DepositHistory history = from(funds.class, R.id.deposit_history, DepositHistory.class);
        assertEquals(2, rows(history.recyclerView));
        // Rows are newest first. The 700 request is pending, and the approved 500 request, which
        // has no image, has its receipt button hidden.
        View pending = row(history.recyclerView, 0);
        assertEquals("\u20b9700", text(pending, R.id.amount));
        assertEquals("Pending", text(pending, R.id.status));
        assertEquals("Completed", text(row(history.recyclerView, 1), R.id.status));
        assertEquals(View.GONE, row(history.recyclerView, 1).findViewById(R.id.receipt).getVisibility());
        // The receipt button of the request with an image must open an alert dialog containing an
        // image view.
        pending.findViewById(R.id.receipt).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.image) != null);
    }

    @Test
    public void bankHistoryShowsEachChangeOfPayoutDetails() throws Exception {
        // The change is posted directly with the session, and bank_history must then list it once
        // with its fields and a COMPLETED status.
        post("update_bank_details", "session", session, "acno", "12345678", "name", "Ravi Kumar", "ifsc", "SBIN0001",
                "bank", "SBI", "upi", "ravi@upi");
        bank_history history = from(funds.class, R.id.bank_history, bank_history.class);
        assertEquals(1, rows(history.recyclerView));
        View change = row(history.recyclerView, 0);
        assertEquals("12345678", text(change, R.id.ac));
        assertEquals("Ravi Kumar", text(change, R.id.holder));
        assertEquals("COMPLETED", text(change, R.id.status));
    }

    @Test
    public void paymentPageOutcomeOpensTransactionUpdate() throws Exception {
        // deposit_gateway answers with JSON whose payment_url is the gateway page. Fetching its
        // success link settles the order, adding 300 to 5000.
        String answer = post("deposit_gateway", "session", session, "amount", "300", "gateway", "upigateway");
        String url = new org.json.JSONObject(answer).getString("payment_url");
        WebViewScreen page = open(WebViewScreen.class, new Intent().putExtra("url", url));
        get(url + "/success");
        // The WebView client is handed the success address directly and must start
        // TransactionUpdate with type success.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://success.com/");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("success", next.getStringExtra("type"));
        TransactionUpdate update = open(TransactionUpdate.class, next);
        assertEquals("Payment successful", text(update.getWindow().getDecorView(), R.id.title));
        assertEquals(5300, Backend.wallet(MOBILE));

        update.findViewById(R.id.home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        // A fail type on its own shows the failure title, with no server call made.
        TransactionUpdate failed = open(TransactionUpdate.class, new Intent().putExtra("type", "fail"));
        assertEquals("Payment failed", text(failed.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void chartMenuOpensJodiAndPanelChartsOfAMarket() throws Exception {
        chart_menu menu = Robolectric.buildActivity(chart_menu.class).setup().get();
        View sridevi = null;
        // The rows are scanned for SRIDEVI. If it is missing, sridevi stays null and the click
        // below throws.
        idleUntil(() -> rows(menu.recyclerView) > 0);
        for (int i = 0; i < rows(menu.recyclerView); i++)
            if (text(row(menu.recyclerView, i), R.id.name).equals("SRIDEVI")) sridevi = row(menu.recyclerView, i);
        sridevi.findViewById(R.id.jodi).performClick();
        charts jodi = open(charts.class, nextStarted(menu));
        String jodiUrl = shadowOf(jodi.webView).getLastLoadedUrl();
        // Each get is a fresh request. The jodi page must carry the chart title and a cell holding
        // 28, and the failure message shows the page.
        assertTrue(get(jodiUrl), get(jodiUrl).contains("SRIDEVI Jodi Chart") && get(jodiUrl).contains(">28<"));

        sridevi.findViewById(R.id.panel).performClick();
        charts panel = open(charts.class, nextStarted(menu));
        String panelUrl = shadowOf(panel.webView).getLastLoadedUrl();
        // The panel page must show the declared result with its three parts.
        assertTrue(get(panelUrl), get(panelUrl).contains("138 - 28 - 459"));
    }

    // ---- helpers ----

    /** Places bids through the stand-in as another device of the user would. */
    void bet(String market, String numbers) throws Exception {
        // Every bid stakes 10 per number. numbers is a comma-separated list, so one call may place
        // many bids.
        String answer = post("place_bet", "session", session, "market", market, "numbers", numbers, "amount", "10");
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    /** A deposit request as the manual deposit screen sends it. */
    void deposit(String amount, String transactionId, String image) throws Exception {
        // An empty image string sends a request without a receipt.
        String answer = post("manual_request", "session", session, "amount", amount, "transaction_id", transactionId,
                "note", "", "image", image, "deposit_mode", "Manual Deposit");
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    static String jodis(int count) {
        List<String> numbers = new ArrayList<>();
        // Two-digit numbers from 00 up to count minus one, so jodis(3) gives 00,01,02.
        for (int i = 0; i < count; i++) numbers.add(String.format("%02d", i));
        return String.join(",", numbers);
    }

    static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so a redirecting URL yields its own answer. getInputStream
        // throws on an error status.
        connection.setInstanceFollowRedirects(false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        connection.getInputStream().transferTo(out);
        return out.toString("UTF-8");
    }

    static String post(String path, String... keysAndValues) throws Exception {
        // Requests go to the app's configured base URL, the same server the screens use.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.baseUrl + path).openConnection();
        connection.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2)
            body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        // setDoOutput together with a written body makes HttpURLConnection send a POST.
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        connection.getInputStream().transferTo(out);
        return out.toString("UTF-8");
    }

    /** Opens a screen, taps one of its buttons and opens the screen that starts. */
    static <T extends Activity> T from(Class<? extends Activity> menu, int button, Class<T> next) {
        Activity screen = Robolectric.buildActivity(menu).setup().get();
        screen.findViewById(button).performClick();
        Intent intent = nextStarted(screen);
        // Asserting the started class before opening it makes a wrong target fail here, not later
        // with a cast or a missing view.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return open(next, intent);
    }

    /** The number of rows of a list once it has loaded. */
    static int rows(RecyclerView list) {
        // Only the adapter's presence is awaited. Callers that need a count after a reload wrap
        // rows in idleUntil themselves.
        idleUntil(() -> list.getAdapter() != null);
        return list.getAdapter().getItemCount();
    }

    /** The row of a list at a position once the list shows it. */
    static View row(RecyclerView list, int position) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View marketRow(RecyclerView list, String market) {
        // Waits for at least one row, then compares each row's market text in order and returns
        // the first match.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (text(row(list, i), R.id.market).equals(market)) return row(list, i);
        // A missing market fails the test with the market's name in the message.
        throw new AssertionError("no row for " + market);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
