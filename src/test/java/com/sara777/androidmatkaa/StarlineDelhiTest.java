/*
 * Robolectric tests for the Starline and Delhi flows. From home, buttons lead to timing and market
 * lists; their rows open game screens and bet pads; and placed bets are checked against the
 * Backend server's wallet and bid records. logIn runs before each test: it registers a user with a
 * wallet of 1000, stores the session and wallet in the app's preferences, and clears
 * LockApplication.locked. reset sets the lock flag again and unsubscribes both topics.
 * starlineFromHome, row and confirm give the tests a loaded timings screen, a bound list row and
 * the pressed confirmation dialog. Unlike HomeTest, clicks here do not idle the looper; each test
 * waits with idleUntil instead.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lion47.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import app.ui.LockApplication;
import backend.Backend;

/** Starline and Delhi: market lists, draw timings with results and state, games, bets, chart, notifications. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StarlineDelhiTest extends BackendTest {
    private static final String MOBILE = "9876543210";
    private SharedPreferences prefs;

    @Before
    public void logIn() {
        String session = Backend.addUser(MOBILE, "Ravi", "secret", 1000);
        // The preferences object is fetched per test. The bet test reads the wallet back from it,
        // and the notification test reads the topic flags.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
        prefs.edit().putString("session", session).putString("mobile", MOBILE).putString("name", "Ravi")
                .putString("wallet", "1000").commit();
        LockApplication.locked = false;
    }

    @After
    public void reset() {
        LockApplication.locked = true;
        // Both topics are dropped after every test, so a subscription left on cannot carry into a
        // later test.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("starline");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("delhi");
    }

    @Test
    public void starlineMarketsOpenTheGroupsTimings() {
        starline_markets markets = Robolectric.buildActivity(starline_markets.class).setup().get();
        // The first group row opens starline_timings, titled with the group's name, and the first
        // timing in that screen is the 10:00 AM slot.
        View group = row(markets.recyclerView, 0);
        assertEquals("Main Starline", text(group, R.id.name));
        group.findViewById(R.id.layout).performClick();
        Intent next = nextStarted(markets);
        assertEquals(starline_timings.class.getName(), next.getComponent().getClassName());
        starline_timings timings = open(starline_timings.class, next);
        assertEquals("Main Starline", ((TextView) timings.findViewById(R.id.title)).getText().toString());
        assertEquals("STARLINE 10:00 AM", text(row(timings.timingsList, 0), R.id.name));
    }

    @Test
    public void homeOpensStarlineTimingsWithResultsAndState() throws Exception {
        // At noon, the 10:00 AM slot has result 127 and shows "127-0", closed. The 01:00 PM slot
        // has no result yet, so it shows the "***-*" mask and is running. The results list repeats
        // the declared result.
        Backend.setClock(LocalTime.of(12, 0));
        Backend.declareResult("STARLINE 10:00 AM", "127", null);
        starline_timings timings = starlineFromHome();
        View closed = row(timings.timingsList, 0), running = row(timings.timingsList, 1);
        assertEquals("STARLINE 10:00 AM", text(closed, R.id.name));
        assertEquals("127-0", text(closed, R.id.result));
        assertEquals("Closed for Today", text(closed, R.id.status));
        assertEquals("STARLINE 01:00 PM", text(running, R.id.name));
        assertEquals("***-*", text(running, R.id.result));
        assertEquals("Running now", text(running, R.id.status));
        assertEquals("127-0", text(row(timings.resultsList, 0), R.id.result));
        assertEquals("10-95", timings.singleRateView.getText().toString());
        assertEquals("10-3000", timings.doublePannaRateView.getText().toString());
        screenshot(timings, "target/starline_timings.png");
    }

    @Test
    public void betOnAnOpenSlotLowersTheWallet() {
        Backend.setClock(LocalTime.of(12, 0));
        starline_timings timings = starlineFromHome();
        // Row 1 is the 01:00 PM slot, still open at noon.
        row(timings.timingsList, 1).findViewById(R.id.layout).performClick();
        starline_games games = open(starline_games.class, nextStarted(timings));
        assertEquals("STARLINE 01:00 PM", games.marketName);
        idleUntil(() -> games.statusText.getText().toString().equals("Running now"));
        games.findViewById(R.id.single_digit).performClick();
        main_bulk bulk = open(main_bulk.class, nextStarted(games));
        assertEquals("STARLINE 01:00 PM", ((TextView) bulk.findViewById(R.id.title)).getText().toString());
        // Fifty points on digit 5: the amount goes into the fifth input and key 5 is pressed.
        // After confirming, the wallet drops from 1000 to 950 and one pending single bid is
        // recorded.
        bulk.amountInput5.setText("50");
        bulk.findViewById(R.id.key5).performClick();
        bulk.findViewById(R.id.submit).performClick();
        confirm();
        idleUntil(() -> Backend.wallet(MOBILE) == 950);
        assertEquals("[STARLINE 01:00 PM|single|5|50||Pending]", Backend.bids(MOBILE).toString());
        // The app also stores the new wallet in the preferences, and it shows a success dialog.
        idleUntil(() -> prefs.getString("wallet", "").equals("950"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Your bids are placed.", text(ShadowAlertDialog.getLatestAlertDialog(), R.id.msg));
    }

    @Test
    public void betOnASlotThatClosedMeanwhileIsRefused() {
        Backend.setClock(LocalTime.of(12, 0));
        // The games screen is opened directly, with an intent carrying the slot name and time.
        Intent intent = new Intent().putExtra("market", "STARLINE 01:00 PM").putExtra("timing", "01:00 PM");
        starline_games games = open(starline_games.class, intent);
        games.findViewById(R.id.single_digit).performClick();
        main_bulk bulk = open(main_bulk.class, nextStarted(games));
        bulk.amountInput5.setText("50");
        bulk.findViewById(R.id.key5).performClick();
        // The clock moves to 13:05, past the 01:00 PM slot, after the bet is entered but before it
        // is submitted. The server therefore refuses the bet, the wallet stays at 1000 and no bid
        // is stored.
        Backend.setClock(LocalTime.of(13, 5));
        bulk.findViewById(R.id.submit).performClick();
        confirm();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Bidding is closed for this session", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, Backend.wallet(MOBILE));
        assertTrue(Backend.bids(MOBILE).isEmpty());
    }

    @Test
    public void closedSlotShowsTheClosedDialog() {
        Backend.setClock(LocalTime.of(12, 0));
        starline_timings timings = starlineFromHome();
        // A closed slot shows a dialog with its name and open time instead of starting a screen.
        // Its submit button only dismisses the dialog.
        row(timings.timingsList, 0).findViewById(R.id.layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("STARLINE 10:00 AM", text(dialog, R.id.market_name));
        assertEquals("10:00 AM", text(dialog, R.id.open_bid));
        assertNull(shadowOf(timings).getNextStartedActivity());
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void starlineChartOpensTheWebViewOnTheChartPage() throws Exception {
        starline_timings timings = starlineFromHome();
        timings.findViewById(R.id.chart).performClick();
        charts chart = open(charts.class, nextStarted(timings));
        // The chart page's address is the server's chart/starline path. A direct HTTP request
        // confirms that the server answers it with status 200.
        String url = shadowOf(chart.webView).getLastLoadedUrl();
        assertEquals(backend.url() + "chart/starline", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        page.disconnect();
    }

    @Test
    public void homeOpensDelhiMarketsWithCountdown() throws Exception {
        // At 16:00, DELHI BAZAR (shown as "DB") has its declared result 45 and is closed. The
        // fourth row, "GL", is still running.
        Backend.setClock(LocalTime.of(16, 0));
        Backend.declareResult("DELHI BAZAR", "45", null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.jackpot).performClick();
        DelhiJodiMarkets markets = open(DelhiJodiMarkets.class, nextStarted(home));
        View closed = row(markets.marketsList, 0), running = row(markets.marketsList, 3);
        assertEquals("DB", text(closed, R.id.market_name));
        assertEquals("45", text(closed, R.id.result));
        assertEquals("Closed for Today", text(closed, R.id.status));
        assertEquals("GL", text(running, R.id.market_name));
        assertEquals("Running now", text(running, R.id.status));
        // The countdown runs to today's 11:50 PM by the device's clock.
        long left = Math.max(0, Duration.between(LocalDateTime.now(), LocalDate.now().atTime(23, 50)).getSeconds());
        String shown = text(running, R.id.timer);
        String[] hms = shown.split(":");
        long seconds = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        assertTrue(shown + " vs " + left + " s", Math.abs(seconds - left) <= 5);
        assertEquals("DELHI BAZAR", text(row(markets.resultsList, 0), R.id.name));
        assertEquals("10-950", markets.jodiRateView.getText().toString());
        screenshot(markets, "target/delhi_markets.png");
    }

    @Test
    public void delhiJodiBetIsPlaced() {
        // A jodi bet of 20 on 45 at DELHI BAZAR lowers the wallet from 1000 to 980 and records one
        // pending bid.
        Backend.setClock(LocalTime.of(12, 0));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.delhi).performClick();
        DelhiJodiMarkets markets = open(DelhiJodiMarkets.class, nextStarted(home));
        row(markets.marketsList, 0).findViewById(R.id.layout).performClick();
        DelhiGames games = open(DelhiGames.class, nextStarted(markets));
        assertEquals("DELHI BAZAR", games.marketName);
        games.findViewById(R.id.jodi_bulk).performClick();
        jodi_bulk bulk = open(jodi_bulk.class, nextStarted(games));
        ((EditText) bulk.findViewById(R.id.number)).setText("45");
        ((EditText) bulk.findViewById(R.id.amount)).setText("20");
        bulk.findViewById(R.id.add).performClick();
        bulk.findViewById(R.id.submit).performClick();
        confirm();
        idleUntil(() -> Backend.wallet(MOBILE) == 980);
        assertEquals("[DELHI BAZAR|jodi|45|20||Pending]", Backend.bids(MOBILE).toString());
    }

    @Test
    public void notificationSwitchesSubscribeAndUnsubscribe() {
        starline_timings timings = starlineFromHome();
        // Tapping the whole row toggles the starline switch on, and tapping the switch itself
        // turns it off again. The Delhi screen's switch is then toggled on and off the same way
        // for the "delhi" topic.
        timings.findViewById(R.id.notification_row).performClick();
        assertTrue(FirebaseMessaging.subscribedTopics().contains("starline"));
        assertEquals("1", prefs.getString("starline", ""));
        timings.notificationSwitch.performClick();
        assertFalse(FirebaseMessaging.subscribedTopics().contains("starline"));
        assertEquals("0", prefs.getString("starline", ""));

        DelhiJodiMarkets delhi = Robolectric.buildActivity(DelhiJodiMarkets.class).setup().get();
        View delhiSwitch = delhi.findViewById(R.id.notification_switch);
        delhiSwitch.performClick();
        assertTrue(FirebaseMessaging.subscribedTopics().contains("delhi"));
        assertEquals("1", prefs.getString("delhi", ""));
        delhiSwitch.performClick();
        assertFalse(FirebaseMessaging.subscribedTopics().contains("delhi"));
        assertEquals("0", prefs.getString("delhi", ""));
    }

    /** Home's starline button, then the timings screen it opens, loaded. */
    private static starline_timings starlineFromHome() {
        // Pressing home's starline button must start timings for "Main Starline". The method
        // returns only after the timings list has an adapter.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.starline).performClick();
        Intent next = nextStarted(home);
        assertEquals("Main Starline", next.getStringExtra("market"));
        starline_timings timings = open(starline_timings.class, next);
        idleUntil(() -> timings.timingsList.getAdapter() != null);
        return timings;
    }

    /** The row of a list at a position once the list shows it (loading it first if needed). */
    private static View row(RecyclerView list, int position) {
        // Rows past the screen are not bound until scrolled to. The method first waits for enough
        // items, then scrolls to the position, then waits until the row's holder exists.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses submit on the bet confirmation dialog. */
    private static void confirm() {
        // Asserting that the dialog is showing makes a missing confirmation dialog fail here, not
        // at the click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.submit).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
