/*
 * Drives the betting screens through Robolectric as a user would. logIn gives a user a 1000 wallet
 * and fixes the Backend clock at 9:00. Each test opens a screen with the extras its launcher would
 * send and fills fields with type, add, tick or gridAmount. place then taps submit and the confirm
 * dialog's submit. assertPlaced compares the sorted bid numbers held by Backend with the expected
 * list, and checks that both the Backend wallet and the cached "wallet" preference dropped by the
 * total. Refusal tests read a field error or the latest toast, then check that no bet was kept, or
 * that no new dialog or screen appeared.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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
 * Placing bets (part 2): the screens that build their numbers from the input (digits, crossings,
 * brackets, families, sangams, groups) and the bazar list that leads to some of them. Each screen
 * is opened with the extras its starter passes; the bets go through bet_confirm to the stand-in.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BetsPart2Test extends BackendTest {
    /**
     * The user every test acts as; Backend.bids and Backend.wallet are queried with it, so
     * assertions see only this user's bids.
     */
    private static final String MOBILE = "9876543210";
    /**
     * Used by every screen here except the GALI and SRIDEVI cases; logIn's 9:00 clock keeps both
     * its bid windows open.
     */
    private static final String MARKET = "MILAN MORNING";

    @Before
    public void logIn() {
        // The 1000 starting balance must match the 1000 that assertPlaced subtracts the total
        // from.
        String session = Backend.addUser(MOBILE, "Ravi", "secret", 1000);
        // commit writes synchronously, so the session and the cached wallet are in place before
        // any screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit().putString("session", session)
                .putString("mobile", MOBILE).putString("name", "Ravi").putString("wallet", "1000").commit();
        // The flag is static and outlives the test instance, so lock() sets it back after every
        // test.
        LockApplication.locked = false;
        // MILAN MORNING takes open bids until 10:15 AM and close bids until 11:15 AM.
        Backend.setClock(LocalTime.of(9, 0));
    }

    @After
    public void lock() {
        LockApplication.locked = true;
    }

    @Test
    public void digitBasedJodiPlacesTheJodisOfTheLeftAndTheRightDigit() {
        // GALI comes from delhiJodi rather than MARKET.
        digit_based_jodi screen = open(digit_based_jodi.class, delhiJodi());
        add(screen, R.id.add, R.id.left, "3", R.id.amount, "10");
        add(screen, R.id.add, R.id.right, "7", R.id.amount, "20");
        place(screen);
        List<String> expected = new ArrayList<>();
        // Left digit 3 gives the ten jodis 30 to 39 at 10 each, 100 in all.
        for (int d = 0; d <= 9; d++) expected.add("3" + d);
        // Right digit 7 gives 07 to 97 at 20 each, 200. The jodi 37 comes out of both loops, so it
        // is expected as two separate bids, and the total is 300.
        for (int d = 0; d <= 9; d++) expected.add(d + "7");
        assertPlaced(expected, 300);
    }

    @Test
    public void digitBasedJodiRefusesAnAddWithoutDigit() {
        digit_based_jodi screen = open(digit_based_jodi.class, delhiJodi());
        // Only the amount is typed, so the empty left field carries the error.
        add(screen, R.id.add, R.id.amount, "10");
        assertEquals("Enter valid number", error(screen, R.id.left));
        assertTrue(screen.numbers.isEmpty());
    }

    @Test
    public void crossingJodiPlacesTheJodisOfTheTickedDigits() {
        CrossingJodi screen = open(CrossingJodi.class, gameIntent(CrossingJodi.class, "jodi", jodis(), "1"));
        // Three ticked digits cross with each other into 3 × 3 = 9 jodis, and at 10 each the total
        // is 90.
        tick(screen, R.id.digit1, R.id.digit2, R.id.digit5);
        add(screen, R.id.add, R.id.amount, "10");
        place(screen);
        assertPlaced(Arrays.asList("11", "12", "15", "21", "22", "25", "51", "52", "55"), 90);
    }

    @Test
    public void crossingJodiRefusesAnAmountUnderTheMinimum() {
        CrossingJodi screen = open(CrossingJodi.class, gameIntent(CrossingJodi.class, "jodi", jodis(), "1"));
        tick(screen, R.id.digit1, R.id.digit2);
        // 5 is below the 10 at the low end of the allowed range.
        add(screen, R.id.add, R.id.amount, "5");
        assertEquals("Enter amount between 10 - 10000", error(screen, R.id.amount));
        assertTrue(screen.numbers.isEmpty());
    }

    @Test
    public void crossingJodiKeepsTheBetsWhenOpenIsTappedAgain() {
        // No open_av extra here, because gameIntent leaves it out on null.
        CrossingJodi screen = open(CrossingJodi.class, gameIntent(CrossingJodi.class, "jodi", jodis(), null));
        screen.opening.performClick();
        tick(screen, R.id.digit1, R.id.digit2);
        add(screen, R.id.add, R.id.amount, "10");
        // Tapping the open option a second time must not clear the list, so the four jodis of
        // digits 1 and 2 stay in the order they were added.
        screen.opening.performClick();
        assertEquals(Arrays.asList("11", "12", "21", "22"), screen.numbers);
    }

    @Test
    public void crossingFromBazarPlacesEveryJodiOfTheTypedDigits() {
        crossing screen = open(crossing.class, fromBazar("crossing", MARKET));
        // The repeated 1 collapses, so the digits {1, 2, 3} give 3 × 3 = 9 jodis.
        type(screen, R.id.digits, "1231");
        type(screen, R.id.amount, "10");
        // The total updates as soon as the fields change, before any submit: 9 jodis × 10 = 90.
        assertEquals("90", ((TextView) screen.findViewById(R.id.total)).getText().toString());
        place(screen);
        assertPlaced(Arrays.asList("11", "12", "13", "21", "22", "23", "31", "32", "33"), 90);
    }

    @Test
    public void crossingRefusesNoDigitsAndAnAmountUnderTheMinimum() {
        crossing screen = open(crossing.class, fromBazar("crossing", MARKET));
        // Kept so the final assertSame can show that neither refused submit put up a new dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        type(screen, R.id.amount, "10");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Enter valid number", error(screen, R.id.digits));
        type(screen, R.id.digits, "12");
        type(screen, R.id.amount, "5");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Enter amount between 10 - 10000", error(screen, R.id.amount));
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void allInOnePlacesDigitsJodisAndPannasOnTheOpenSession() {
        AllinOne screen = open(AllinOne.class, gameIntent(AllinOne.class, "single", allNumbers(), "1"));
        // A single, a jodi and a panna go into the same list; the totals are 10 + 20 + 30 = 60.
        add(screen, R.id.add, R.id.number, "5", R.id.amount, "10");
        add(screen, R.id.add, R.id.number, "12", R.id.amount, "20");
        add(screen, R.id.add, R.id.number, "123", R.id.amount, "30");
        place(screen);
        assertPlaced(Arrays.asList("5", "12", "123"), 60);
        for (Backend.Bid bid : Backend.bids(MOBILE)) {
            // Jodis carry an empty session, while singles and pannas take OPEN because open_av is
            // "1".
            assertEquals(bid.number.length() == 2 ? "" : "OPEN", bid.session);
        }
    }

    @Test
    public void allInOnePlacesCloseBetsOnTheCloseSession() {
        // Open bids are over at 10:30 AM; close bids go on until 11:15 AM, so Close is picked.
        Backend.setClock(LocalTime.of(10, 30));
        // open_av "0" marks the open session as unavailable.
        AllinOne screen = open(AllinOne.class, gameIntent(AllinOne.class, "single", allNumbers(), "0"));
        add(screen, R.id.add, R.id.number, "5", R.id.amount, "10");
        place(screen);
        assertPlaced(Collections.singletonList("5"), 10);
        assertEquals("CLOSE", Backend.bids(MOBILE).get(0).session);
    }

    @Test
    public void allInOneRefusesANumberOutsideTheList() {
        AllinOne screen = open(AllinOne.class, gameIntent(AllinOne.class, "single", allNumbers(), "1"));
        // 321 is expected to be absent from allNumbers(), so it is refused with a field error.
        add(screen, R.id.add, R.id.number, "321", R.id.amount, "10");
        assertEquals("Enter valid number", error(screen, R.id.number));
        assertTrue(screen.numbers.isEmpty());
    }

    @Test
    public void redBracketPlacesTheFullAndTheHalfBracket() {
        RedBracket screen = open(RedBracket.class, gameIntent(RedBracket.class, "jodi", jodis(), "1"));
        add(screen, R.id.add, R.id.amount, "10");
        ((CheckBox) screen.findViewById(R.id.half_bracket)).setChecked(true);
        add(screen, R.id.add, R.id.amount, "20");
        place(screen);
        // The full bracket is the ten doubles at 10 (100). The half bracket is ten pairs whose
        // digits differ by five, at 20 (200). Together they make 300.
        assertPlaced(Arrays.asList("00", "11", "22", "33", "44", "55", "66", "77", "88", "99",
                "05", "16", "27", "38", "49", "50", "61", "72", "83", "94"), 300);
    }

    @Test
    public void redBracketRefusesAnAmountUnderTheMinimum() {
        RedBracket screen = open(RedBracket.class, gameIntent(RedBracket.class, "jodi", jodis(), "1"));
        add(screen, R.id.add, R.id.amount, "5");
        assertEquals("Enter amount between 10 - 10000", error(screen, R.id.amount));
        assertTrue(screen.numbers.isEmpty());
    }

    @Test
    public void familySangamPlacesTheOpenFamilyCrossedWithTheCloseFamily() {
        // The list is empty because the screen builds the family numbers from the typed pannas
        // itself.
        FamilySangam screen = open(FamilySangam.class, gameIntent(FamilySangam.class, "fullsangam", new ArrayList<>(), null));
        add(screen, R.id.add, R.id.open_panna, "123", R.id.close_panna, "000", R.id.amount, "10");
        place(screen);
        List<String> expected = new ArrayList<>();
        // Eight open-family pannas crossed with four close-family pannas make 32 sangams, and at
        // 10 each the total is 320.
        for (String open : new String[]{"123", "128", "137", "178", "236", "268", "367", "678"}) {
            for (String close : new String[]{"000", "500", "550", "555"}) expected.add(open + "-" + close);
        }
        assertPlaced(expected, 320);
    }

    @Test
    public void familySangamRefusesATextThatIsNoPannaOrNone() {
        FamilySangam screen = open(FamilySangam.class, gameIntent(FamilySangam.class, "fullsangam", new ArrayList<>(), null));
        add(screen, R.id.add, R.id.open_panna, "321", R.id.close_panna, "000", R.id.amount, "10");
        // The field error reads "Valid" with a capital V, unlike the toast below; the comparison
        // is exact, so the case matters.
        assertEquals("Enter Valid Number", error(screen, R.id.open_panna));
        add(screen, R.id.add, R.id.open_panna, "123", R.id.close_panna, "12", R.id.amount, "10");
        assertEquals("Enter Valid Number", error(screen, R.id.close_panna));
        // An empty close panna is reported by a toast rather than a field error.
        add(screen, R.id.add, R.id.open_panna, "123", R.id.close_panna, "", R.id.amount, "10");
        assertEquals("Enter valid number", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.numbers.isEmpty());
    }

    @Test
    public void fullSangamPlacesOpenPannaWithClosePanna() {
        fullsangam screen = open(fullsangam.class, gameIntent(fullsangam.class, "fullsangam", GameNumbers.allPannas(), null));
        add(screen, R.id.add, R.id.left, "123", R.id.right, "456", R.id.amount, "10");
        // The totals are 10 + 20 = 30.
        add(screen, R.id.add, R.id.left, "100", R.id.right, "999", R.id.amount, "20");
        place(screen);
        assertPlaced(Arrays.asList("123-456", "100-999"), 30);
    }

    @Test
    public void fullSangamRefusesANumberThatIsNoPanna() {
        // The games menu, after the Jodi tile: the jodis stay out of full sangam's numbers.
        games menu = open(games.class, new Intent().putExtra("market", MARKET));
        // The tiles are tapped only once the menu's closeTime is filled.
        idleUntil(() -> !menu.closeTime.isEmpty());
        menu.findViewById(R.id.jodi).performClick();
        // The Jodi tile's intent is taken off the queue and dropped, so the next nextStarted
        // returns full sangam's intent.
        nextStarted(menu);
        menu.findViewById(R.id.full_sangam).performClick();
        // The screen gets whatever list the menu built after the Jodi tap, and "12" must not be in
        // it.
        fullsangam screen = open(fullsangam.class, nextStarted(menu));
        add(screen, R.id.add, R.id.left, "123", R.id.right, "12", R.id.amount, "10");
        assertEquals("Please select A valid number", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.numbers.isEmpty());
    }

    @Test
    public void halfSangamFromBazarPlacesDigitWithPannaBothWays() {
        halfsangam screen = open(halfsangam.class, fromBazar("halfsangam", MARKET));
        add(screen, R.id.add, R.id.left, "5", R.id.right, "123", R.id.amount, "10");
        // Swaps the sides, so the next add types the panna on the left and the digit on the right.
        screen.findViewById(R.id.open_panna).performClick();
        // The totals are 10 + 20 = 30.
        add(screen, R.id.add, R.id.left, "456", R.id.right, "7", R.id.amount, "20");
        place(screen);
        assertPlaced(Arrays.asList("5-123", "456-7"), 30);
    }

    @Test
    public void halfSangamRefusesAPannaOutsideTheListOrAnEmptyDigit() {
        halfsangam screen = open(halfsangam.class, fromBazar("halfsangam", MARKET));
        add(screen, R.id.add, R.id.left, "5", R.id.right, "321", R.id.amount, "10");
        // 321 is refused on the right side, which takes pannas before the swap.
        assertEquals("Please select A valid number", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.open_panna).performClick();
        // Clears the earlier toast, so the next assertion cannot pass on a stale message.
        ShadowToast.reset();
        // After the swap the left side takes pannas, and "12" is not one.
        add(screen, R.id.add, R.id.left, "12", R.id.right, "7", R.id.amount, "10");
        assertEquals("Please select A valid number", ShadowToast.getTextOfLatestToast());
        add(screen, R.id.add, R.id.left, "456", R.id.right, "", R.id.amount, "10");
        // An empty digit gives a different message from a panna that is not in the list.
        assertEquals("Enter valid number", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.numbers.isEmpty());
    }

    @Test
    public void bettingFromBazarPlacesTheNumbersGivenAnAmount() {
        // Follows home, then the bazar entry, then the MARKET row; the assertion checks that this
        // chain ends on betting.
        Intent toBetting = fromBazar(fromHome(R.id.menu_bazar), MARKET);
        assertEquals(betting.class.getName(), toBetting.getComponent().getClassName());
        betting screen = open(betting.class, toBetting);
        // The test expects grid position 3 to hold the number 3, and position 8 the number 8.
        gridAmount(screen, 3, "10");
        gridAmount(screen, 8, "20");
        place(screen);
        assertPlaced(Arrays.asList("3", "8"), 30);
    }

    @Test
    public void bettingRefusesNoAmountAndAnAmountUnderTheMinimum() {
        betting screen = open(betting.class, fromBazar(fromHome(R.id.menu_bazar), MARKET));
        Dialog shown = ShadowDialog.getLatestDialog();
        // No amount typed anywhere is refused with the range message.
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Enter amount between 10 - 10000", ShadowToast.getTextOfLatestToast());
        gridAmount(screen, 3, "10");
        // A single row below 10 refuses the whole submit, even though row 3 is valid.
        gridAmount(screen, 8, "5");
        ShadowToast.reset();
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Enter amount between 10 - 10000", ShadowToast.getTextOfLatestToast());
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bettingGroupPlacesTheJodisOfTheChosenGroup() {
        BettingGroup screen = open(BettingGroup.class, new Intent().putExtra("market", MARKET));
        screen.findViewById(R.id.second_option).performClick();
        // The expected bids are every jodi whose two digits are both 0 to 4: 25 jodis at 10 make
        // 250.
        screen.findViewById(R.id.third_choice).performClick();
        add(screen, R.id.add, R.id.amount, "10");
        place(screen);
        List<String> expected = new ArrayList<>();
        for (int a = 0; a <= 4; a++) for (int b = 0; b <= 4; b++) expected.add("" + a + b);
        assertPlaced(expected, 250);
    }

    @Test
    public void bettingGroupRefusesAnAmountUnderTheMinimum() {
        BettingGroup screen = open(BettingGroup.class, new Intent().putExtra("market", MARKET));
        add(screen, R.id.add, R.id.amount, "5");
        assertEquals("Enter amount between 10 - 10000", error(screen, R.id.amount));
        assertTrue(screen.numbers.isEmpty());
    }

    @Test
    public void bazarRefusesAMarketClosedForBetting() {
        // SRIDEVI's open result is out today, so its open session takes no bids.
        bazar screen = open(bazar.class, new Intent().putExtra("game", "single"));
        // marketRow finds the row by its name text, whatever its position in the list.
        marketRow(screen, "SRIDEVI").performClick();
        assertEquals("Market is closed for betting", ShadowToast.getTextOfLatestToast());
        // A refused market starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // The intent of a games tile: market, game, the numbers it takes and the open flag.
    private static Intent gameIntent(Class<?> screen, String game, ArrayList<String> list, String openAvailable) {
        // The intent targets the screen class directly, with the same extras a games tile sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("market", MARKET)
                .putExtra("game", game).putExtra("list", list).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extra is left out entirely on null, so the screen sees no open_av.
        return openAvailable == null ? intent : intent.putExtra("open_av", openAvailable);
    }

    // DelhiGames' digit based jodi button for GALI (draw at 11:50 PM).
    private static Intent delhiJodi() {
        // No component is set here; only the extras are read.
        return new Intent().putExtra("market", "GALI").putExtra("game", "jodi").putExtra("list", jodis())
                .putExtra("open_av", "1");
    }

    // Taps the entry of the home screen: the intent it starts.
    private static Intent fromHome(int entry) {
        MainActivity home = open(MainActivity.class, new Intent());
        home.findViewById(entry).performClick();
        // The intent the entry started, for the test to follow.
        return nextStarted(home);
    }

    private static Intent fromBazar(String game, String market) {
        // The game goes into the intent bazar is opened with.
        return fromBazar(new Intent().putExtra("game", game), market);
    }

    // Opens bazar with the intent, waits for its markets and taps the market's row: the intent it starts.
    private static Intent fromBazar(Intent toBazar, String market) {
        bazar screen = open(bazar.class, toBazar);
        marketRow(screen, market).performClick();
        return nextStarted(screen);
    }

    private static View marketRow(bazar screen, String market) {
        // getChildCount counts only rows laid out on screen, so a market below the visible rows
        // for this screen size would fail with "not listed".
        RecyclerView recycler = screen.recyclerView;
        idleUntil(() -> recycler.getChildCount() > 0);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(market)) return row;
        }
        throw new AssertionError(market + " not listed");
    }

    private static ArrayList<String> jodis() {
        ArrayList<String> list = new ArrayList<>();
        GameNumbers.addJodis(list);
        return list;
    }

    private static ArrayList<String> allNumbers() {
        ArrayList<String> list = new ArrayList<>();
        GameNumbers.addSingles(list);
        GameNumbers.addJodis(list);
        list.addAll(GameNumbers.allPannas());
        return list;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    // Types each (field, text) pair, then taps the button.
    private static void add(Activity screen, int button, Object... fieldsAndTexts) {
        // Arguments alternate between an Integer id and a String; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            type(screen, (Integer) fieldsAndTexts[i], (String) fieldsAndTexts[i + 1]);
        }
        // The button is tapped only after every field has its text.
        screen.findViewById(button).performClick();
    }

    private static void tick(Activity screen, int... boxes) {
        for (int box : boxes) ((CheckBox) screen.findViewById(box)).setChecked(true);
    }

    // Types the amount into the grid row of the number.
    private static void gridAmount(Activity screen, int position, String amount) {
        // Lets the grid lay out first. findViewHolderForAdapterPosition returns null for a row
        // that is not laid out, which would throw here.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        ((EditText) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.amount)).setText(amount);
    }

    private static String error(Activity screen, int field) {
        CharSequence error = ((EditText) screen.findViewById(field)).getError();
        // Null means the field shows no error.
        return error == null ? null : error.toString();
    }

    // Submit, then the submit of bet_confirm; the placed bets show the bid_success dialog (crossing's own
    // request opens thankyou), a refusal shows its message.
    private static void place(Activity screen) {
        screen.findViewById(R.id.submit).performClick();
        // The confirm dialog is the latest one shown, because submit just opened it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Any toast seen after this point comes from placing the bets.
        ShadowToast.reset();
        confirm.findViewById(R.id.submit).performClick();
        // A one-slot array, so the lambda can hand back the started intent.
        Intent[] next = new Intent[1];
        // Waits for whichever comes first: a started screen, a dialog that has a msg view, or a
        // toast.
        idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null
                || ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null || ShadowToast.getLatestToast() != null);
        // A refusal toast fails here, and the failure shows its text.
        assertNull(ShadowToast.getTextOfLatestToast());
        if (screen instanceof crossing) {
            // For crossing the wait ended on a started screen, and that screen is thankyou.
            assertEquals(thankyou.class.getName(), next[0].getComponent().getClassName());
        } else {
            Dialog success = ShadowDialog.getLatestDialog();
            assertTrue(success.isShowing());
            assertEquals("Your bids are placed.", ((TextView) success.findViewById(R.id.msg)).getText().toString());
        }
    }

    // The stand-in holds exactly these numbers, and the wallet went down by the total.
    private static void assertPlaced(List<String> numbers, long total) {
        List<String> placed = new ArrayList<>();
        for (Backend.Bid bid : Backend.bids(MOBILE)) placed.add(bid.number);
        // Copied so that sorting never changes the caller's list.
        List<String> expected = new ArrayList<>(numbers);
        // Sorting ignores the order of the bids but keeps duplicates, so a number bid twice must
        // be expected twice.
        Collections.sort(placed);
        Collections.sort(expected);
        assertEquals(expected, placed);
        // The Backend wallet and the preference the app caches must both show 1000 minus the
        // total.
        assertEquals(1000 - total, Backend.wallet(MOBILE));
        assertEquals(String.valueOf(1000 - total),
                RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).getString("wallet", ""));
    }
}
