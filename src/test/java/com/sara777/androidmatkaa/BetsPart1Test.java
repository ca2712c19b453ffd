/*
 * Robolectric tests that place bets through the app's market menu and bet screens against a
 * Backend started for each test by BackendTest, whose @Before JUnit runs before logIn here. logIn
 * seeds a user with a wallet of 1000, writes that user's session into the app's preferences,
 * unlocks the app and sets the backend clock to 9:00. Each test opens a screen, types numbers and
 * amounts with add, then place submits the screen and its confirm dialog, and submit waits for the
 * success dialog. assertPlaced then compares the bids the backend holds for MOBILE, and both
 * wallet copies, against the expected "number|session" list and total.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ui.GameNumbers;
import app.ui.LockApplication;
import backend.Backend;

/**
 * Placing bets (part 1): a market's game menu and the bet screens that take typed numbers, digit
 * keys and session tabs. The bets go through bet_confirm to the stand-in, whose answer shows the
 * bid_success dialog.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BetsPart1Test extends BackendTest {
    /**
     * Keys the user everywhere: the saved preferences, Backend.addUser, and the Backend.bids and
     * Backend.wallet lookups in assertPlaced.
     */
    private static final String MOBILE = "9876543210";
    // MILAN MORNING takes open bids until 10:15 AM and close bids until 11:15 AM.
    private static final String MARKET = "MILAN MORNING";
    /**
     * Kept so assertPlaced can read the wallet string the app writes back after a placed bet.
     */
    private SharedPreferences prefs;

    @Before
    public void logIn() {
        // The 1000 here is the starting balance that assertPlaced subtracts each expected total
        // from.
        String session = Backend.addUser(MOBILE, "Ravi", "secret", 1000);
        // Mode 0 is MODE_PRIVATE; commit writes synchronously, so the session is stored before any
        // activity reads it.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
        prefs.edit().putString("session", session).putString("mobile", MOBILE).putString("name", "Ravi")
                .putString("wallet", "1000").commit();
        // locked is static, so the @After sets it back; otherwise later tests would inherit an
        // unlocked app.
        LockApplication.locked = false;
        // 9:00 is before both the 10:15 AM open cutoff and the 11:15 AM close cutoff, so both
        // sessions take bids unless a test moves the clock.
        Backend.setClock(LocalTime.of(9, 0));
    }

    @After
    public void lock() {
        LockApplication.locked = true;
    }

    @Test
    public void singleBetFromHomeRefusesBadBetsThenPlacesThePendingOnes() {
        // setup() takes the activity through create, start and resume, so the market list starts
        // loading.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        marketRow(home).findViewById(R.id.play_game).performClick();
        games menu = open(games.class, nextStarted(home));
        menu.findViewById(R.id.double_panna).performClick();
        Intent tile = nextStarted(menu);
        assertEquals("doublepatti", tile.getStringExtra("game"));
        single_bet screen = open(single_bet.class, tile);

        // For this game 123 is refused with an error on the number field while 112 passes; amount
        // 5 is then refused as below 10.
        add(screen, R.id.number, "123", R.id.amount, "10");
        assertEquals("Enter valid number", error(screen, R.id.number));
        add(screen, R.id.number, "112", R.id.amount, "5");
        assertEquals("Enter amount between 10 - 10000", error(screen, R.id.amount));
        add(screen, R.id.number, "112", R.id.amount, "10");
        // Bids added after this tap go on the close session, so 223 and 334 are CLOSE while 112
        // stays OPEN.
        screen.findViewById(R.id.close_session).performClick();
        add(screen, R.id.number, "223", R.id.amount, "20");
        add(screen, R.id.number, "334", R.id.amount, "1000");
        // 10 + 20 + 1000 = 1030 across three pending bids.
        assertEquals("3", text(screen, R.id.total_bids));
        assertEquals("1030", text(screen, R.id.total_amount));

        // 1030 is more than the wallet: the error dialog, then the entry goes.
        screen.findViewById(R.id.submit).performClick();
        Dialog shortWallet = ShadowDialog.getLatestDialog();
        assertEquals("Insufficient balance: your wallet does not cover these bids.", text(shortWallet, R.id.msg));
        shortWallet.findViewById(R.id.close).performClick();
        RecyclerView pending = screen.findViewById(R.id.recycler);
        // Idling lets the recycler lay out its rows after the dialog closes; without it the view
        // holder lookup can return null.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the 334 bid of 1000, so removing it leaves two bids worth 10 + 20 = 30.
        pending.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete).performClick();
        assertEquals("2", text(screen, R.id.total_bids));
        assertEquals("30", text(screen, R.id.total_amount));

        screen.findViewById(R.id.submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm, R.id.title).startsWith(MARKET + " - "));
        assertEquals("2", text(confirm, R.id.total_bid));
        assertEquals("30", text(confirm, R.id.total_amount));
        assertEquals("1000", text(confirm, R.id.before_deduction));
        // 1000 - 30 = 970, the balance the dialog shows after the deduction.
        assertEquals("970", text(confirm, R.id.after_deduction));
        Dialog success = submit(confirm);
        assertPlaced(Arrays.asList("112|OPEN", "223|CLOSE"), 30);
        assertEquals("doublepatti", Backend.bids(MOBILE).get(0).game);
        success.findViewById(R.id.submit).performClick();
        // The success dialog's button finishes the bet screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void marketNameOpensItsSelectionAndThenItsGames() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        marketRow(home).findViewById(R.id.name).performClick();
        Intent picked = nextStarted(home);
        // At 9:00 the market is still open, and the timing extra carries both cutoffs.
        assertEquals("1", picked.getStringExtra("is_open"));
        assertEquals("10:15 AM-11:15 AM", picked.getStringExtra("timing"));
        GameSelection selection = open(GameSelection.class, picked);
        assertEquals("Open bids: taking bids", text(selection, R.id.open_status));
        selection.findViewById(R.id.play).performClick();
        Intent menu = nextStarted(selection);
        assertEquals(games.class.getName(), menu.getComponent().getClassName());
        assertEquals(MARKET, menu.getStringExtra("market"));
    }

    @Test
    public void closedGameTileShowsTheClosedDialog() {
        // At 10:30 AM the open session is over; the close one takes bids until 11:15 AM.
        Backend.setClock(LocalTime.of(10, 30));
        // gamesMenu waits for closeTime, so the closed dialog below can show the close cutoff.
        games menu = gamesMenu();
        menu.findViewById(R.id.jodi).performClick();
        Dialog closed = ShadowDialog.getLatestDialog();
        assertTrue(closed.isShowing());
        assertEquals(MARKET, text(closed, R.id.market_name));
        assertEquals("11:15 AM", text(closed, R.id.close_bid));
        closed.findViewById(R.id.submit).performClick();
        // group_bets is also refused at 10:30: a new closed dialog appears and no screen starts.
        menu.findViewById(R.id.group_bets).performClick();
        assertNotSame(closed, ShadowDialog.getLatestDialog());
        assertEquals(MARKET, text(ShadowDialog.getLatestDialog(), R.id.market_name));
        assertNull(shadowOf(menu).getNextStartedActivity());
        // crossing opens the bazar screen with its game, not the closed dialog.
        menu.findViewById(R.id.crossing).performClick();
        Intent markets = nextStarted(menu);
        assertEquals(bazar.class.getName(), markets.getComponent().getClassName());
        assertEquals("crossing", markets.getStringExtra("game"));
    }

    @Test
    public void anErrorPageInPlaceOfTheBetAnswerShowsAServerError() {
        // From here place_bet answers with an error page, so the confirm leads to the server error
        // toast and no bid is stored.
        Backend.errorPage("place_bet");
        ArrayList<String> jodis = new ArrayList<>();
        GameNumbers.addJodis(jodis);
        jodi_bulk screen = open(jodi_bulk.class, new Intent().putExtra("market", MARKET).putExtra("game", "jodi")
                .putExtra("list", jodis).putExtra("open_av", "1"));
        add(screen, R.id.number, "45", R.id.amount, "20");
        screen.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        awaitServerError();
        assertEquals(0, Backend.bids(MOBILE).size());
    }

    @Test
    public void jodiBulkPlacesTypedJodis() {
        ArrayList<String> jodis = new ArrayList<>();
        GameNumbers.addJodis(jodis);
        jodi_bulk screen = open(jodi_bulk.class, new Intent().putExtra("market", MARKET).putExtra("game", "jodi")
                .putExtra("list", jodis).putExtra("open_av", "1"));
        add(screen, R.id.number, "45", R.id.amount, "20");
        add(screen, R.id.number, "09", R.id.amount, "10");
        place(screen);
        // Jodis carry an empty session, hence nothing after the bar.
        assertPlaced(Arrays.asList("45|", "09|"), 30);
    }

    @Test
    public void singlePannaBulkPlacesADigitsPannasOnTheCloseSession() {
        Backend.setClock(LocalTime.of(10, 30));
        single_panna_bulk screen = open(single_panna_bulk.class, tile(gamesMenu(), R.id.single_panna));
        // The amount is typed before the digit key, so each panna the key adds gets 10.
        type(screen, R.id.amount, "10");
        screen.findViewById(R.id.digit5).performClick();
        add(screen, R.id.number, "128", R.id.amount, "20");
        List<String> expected = new ArrayList<>();
        ArrayList<String> pannas = new ArrayList<>();
        GameNumbers.addSinglePannas(pannas);
        for (String panna : pannas) if (GameNumbers.digitOf(panna).equals("5")) expected.add(panna + "|CLOSE");
        expected.add("128|CLOSE");
        place(screen);
        // The last expected entry is 128 at 20; every other entry is a digit-5 panna at 10, giving
        // 10 × (size - 1) + 20.
        assertPlaced(expected, 10L * (expected.size() - 1) + 20);
    }

    @Test
    public void mainBulkPlacesEachDigitsAmountOnTheCloseSession() {
        Backend.setClock(LocalTime.of(10, 30));
        ArrayList<String> singles = new ArrayList<>();
        GameNumbers.addSingles(singles);
        main_bulk screen = open(main_bulk.class, new Intent().putExtra("market", MARKET).putExtra("game", "single")
                .putExtra("list", singles).putExtra("open_av", "0"));
        // Each key uses its own amount field: 3 at 10 and 7 at 20, 30 in all.
        type(screen, R.id.amount3, "10");
        screen.findViewById(R.id.key3).performClick();
        type(screen, R.id.amount7, "20");
        screen.findViewById(R.id.key7).performClick();
        place(screen);
        assertPlaced(Arrays.asList("3|CLOSE", "7|CLOSE"), 30);
    }

    @Test
    public void spMotorPlacesThePannasOfTheTypedDigitsOnEitherSession() {
        SpMotor screen = open(SpMotor.class, tile(gamesMenu(), R.id.sp_motor));
        // The digits 1234 give four ascending three-digit pannas at 10 each (40); 567 adds one at
        // 20, 60 in all.
        add(screen, R.id.digits, "1234", R.id.amount, "10");
        screen.findViewById(R.id.close_session).performClick();
        add(screen, R.id.digits, "567", R.id.amount, "20");
        place(screen);
        assertPlaced(Arrays.asList("123|OPEN", "124|OPEN", "134|OPEN", "234|OPEN", "567|CLOSE"), 60);
    }

    @Test
    public void spDpTpPlacesTheTickedPannasOfADigitOnTheChosenSession() {
        SpDpTp screen = open(SpDpTp.class, tile(gamesMenu(), R.id.sp_dp_tp));
        ((CheckBox) screen.findViewById(R.id.sp)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.tp)).setChecked(true);
        add(screen, R.id.digit, "5", R.id.amount, "10");
        // With only tp ticked, digit 5 yields the single panna 555.
        assertEquals("1", text(screen, R.id.total_bids));
        // The request carries one session: a switch drops the pending bets.
        screen.findViewById(R.id.close_session).performClick();
        // Pending bids share one session in the request, so switching clears the open-session 555.
        assertEquals("0", text(screen, R.id.total_bids));
        add(screen, R.id.digit, "5", R.id.amount, "10");
        add(screen, R.id.digit, "3", R.id.amount, "20");
        place(screen);
        assertPlaced(Arrays.asList("555|CLOSE", "111|CLOSE"), 30);
    }

    @Test
    public void choicePanaPlacesThePannasThatFitTheBoxes() {
        choice_pana_spdp screen = open(choice_pana_spdp.class, tile(gamesMenu(), R.id.choice_pana));
        ((CheckBox) screen.findViewById(R.id.dp)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.tp)).setChecked(false);
        screen.findViewById(R.id.close_session).performClick();
        add(screen, R.id.first_digit, "1", R.id.second_digit, "2", R.id.amount, "10");
        List<String> expected = new ArrayList<>();
        ArrayList<String> pannas = new ArrayList<>();
        GameNumbers.addSinglePannas(pannas);
        // Only sp is ticked, and the boxes are 1 and 2, so every single panna starting with 12 is
        // expected at 10 on the close session.
        for (String panna : pannas) if (panna.startsWith("12")) expected.add(panna + "|CLOSE");
        assertTrue(expected.contains("123|CLOSE"));
        place(screen);
        assertPlaced(expected, 10L * expected.size());
    }

    @Test
    public void oddEvenPlacesTheOddAndTheEvenDigits() {
        OddEven screen = open(OddEven.class, tile(gamesMenu(), R.id.single));
        ((RadioButton) screen.findViewById(R.id.odd)).setChecked(true);
        // Odd with 10 gives the five odd digits on OPEN (50); even with 20 gives five even digits
        // on CLOSE (100), 150 in all.
        add(screen, R.id.amount, "10");
        screen.findViewById(R.id.close_session).performClick();
        ((RadioButton) screen.findViewById(R.id.even)).setChecked(true);
        add(screen, R.id.amount, "20");
        place(screen);
        assertPlaced(Arrays.asList("1|OPEN", "3|OPEN", "5|OPEN", "7|OPEN", "9|OPEN",
                "0|CLOSE", "2|CLOSE", "4|CLOSE", "6|CLOSE", "8|CLOSE"), 150);
    }

    @Test
    public void groupJodiPlacesTheFamilyOfTheTypedJodi() {
        group_jodi screen = open(group_jodi.class, tile(gamesMenu(), R.id.jodi));
        add(screen, R.id.number, "12", R.id.amount, "10");
        place(screen);
        // Each digit pairs with the one five away (1 and 6, 2 and 7), so 12 yields eight jodis at
        // 10 each, 80 in all.
        assertPlaced(Arrays.asList("12|", "17|", "21|", "26|", "62|", "67|", "71|", "76|"), 80);
    }

    @Test
    public void panelGroupPlacesThePannaFamilyOnTheCloseSession() {
        group_jodi screen = open(group_jodi.class, tile(gamesMenu(), R.id.panel_group));
        screen.findViewById(R.id.close_session).performClick();
        add(screen, R.id.number, "123", R.id.amount, "10");
        List<String> expected = new ArrayList<>();
        for (String panna : GameNumbers.allPannas()) {
            char[] key = new char[3];
            // Each digit maps to itself mod 5 and the key is sorted, so a panna joins the family
            // when its reduced digits are 1, 2 and 3, e.g. 678 gives 1, 2, 3.
            for (int i = 0; i < 3; i++) key[i] = (char) ('0' + (panna.charAt(i) - '0') % 5);
            Arrays.sort(key);
            if (new String(key).equals("123")) expected.add(panna + "|CLOSE");
        }
        place(screen);
        assertPlaced(expected, 10L * expected.size());
    }

    // The games menu of MARKET, once the stand-in has sent its flags and times.
    private static games gamesMenu() {
        games menu = open(games.class, new Intent().putExtra("market", MARKET));
        // closeTime stays empty until the backend's flags and times arrive; tapping tiles before
        // that would not see them.
        idleUntil(() -> !menu.closeTime.isEmpty());
        return menu;
    }

    // Taps a tile of the menu: the intent of the bet screen it opens.
    private static Intent tile(games menu, int id) {
        menu.findViewById(id).performClick();
        Intent next = nextStarted(menu);
        assertEquals(MARKET, next.getStringExtra("market"));
        return next;
    }

    private static View marketRow(MainActivity home) {
        // Only rows already laid out are searched, so MARKET must be among the visible children.
        RecyclerView list = home.marketList;
        idleUntil(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.name).equals(MARKET)) return list.getChildAt(i);
        }
        throw new AssertionError(MARKET + " not listed");
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    // Types each (field, text) pair, then taps add.
    private static void add(Activity screen, Object... fieldsAndTexts) {
        // Arguments come in pairs of field id then text; an odd count or wrong types fail with a
        // cast or index exception.
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            type(screen, (Integer) fieldsAndTexts[i], (String) fieldsAndTexts[i + 1]);
        }
        screen.findViewById(R.id.add).performClick();
    }

    private static String error(Activity screen, int field) {
        CharSequence error = ((EditText) screen.findViewById(field)).getError();
        // Null when the field shows no error.
        return error == null ? null : error.toString();
    }

    // Submit, then the submit of bet_confirm.
    private static void place(Activity screen) {
        screen.findViewById(R.id.submit).performClick();
        submit(ShadowDialog.getLatestDialog());
    }

    // The submit of bet_confirm: the bid_success dialog it leads to (a refusal would be a toast).
    private static Dialog submit(Dialog confirm) {
        assertTrue(confirm.isShowing());
        // Clearing toasts stops an earlier toast from ending the wait below or being read as a
        // refusal.
        ShadowToast.reset();
        confirm.findViewById(R.id.submit).performClick();
        // The wait ends on a dialog that has a msg view or on any toast; the null-toast assertion
        // then fails with the refusal's text.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null || ShadowToast.getLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals("Your bids are placed.", text(success, R.id.msg));
        return success;
    }

    // The stand-in holds exactly these "number|session" bids, and both wallets went down by the total.
    private void assertPlaced(List<String> bids, long total) {
        List<String> placed = new ArrayList<>();
        // Bids are read by mobile number; jodi bids have an empty session.
        for (Backend.Bid bid : Backend.bids(MOBILE)) placed.add(bid.number + "|" + bid.session);
        List<String> expected = new ArrayList<>(bids);
        // Sorting both lists makes the check ignore order while still counting duplicates.
        Collections.sort(placed);
        Collections.sort(expected);
        assertEquals(expected, placed);
        // Both the backend's wallet and the cached string in preferences must drop by the same
        // total.
        assertEquals(1000 - total, Backend.wallet(MOBILE));
        assertEquals(String.valueOf(1000 - total), prefs.getString("wallet", ""));
    }

    /**
     * Activity, View and Dialog share no findViewById supertype, hence three overloads.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
