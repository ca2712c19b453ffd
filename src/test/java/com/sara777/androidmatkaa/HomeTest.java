/*
 * Robolectric tests that drive the app's home screen (MainActivity) and the screens it links to,
 * against a local Backend server that each test seeds and adjusts through static calls: clock,
 * market times, wallet, error pages. loggedIn runs before each test and writes a session, user
 * fields and login flags into the preferences file the app reads, then clears
 * LockApplication.locked. relock runs after each test and resets the static state that tests
 * change: the lock flag, the default night mode and real view animations. home() builds the
 * activity, and click() idles the main looper after each press so posted work finishes before the
 * asserts. frames and pullDown supply the drawn frames and the finger drag that the
 * pull-to-refresh gesture needs.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lion47.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalTime;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import app.ui.AppConfig;
import app.ui.LockApplication;
import backend.Backend;

/** Home: wallet, markets, slider, message, badge, refresh, exit; the home menu; the information screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest extends BackendTest {
    static final String MOBILE = "9876543210";
    /**
     * The preferences file the app writes as well as reads: after clicks, the tests look here for
     * the "result", "dark_mode" and topic flags that the app stores.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);

    @Before
    public void loggedIn() {
        // Fixing the clock at noon makes the market states predictable: KALYAN reads "Market is
        // open", and MILAN NIGHT, set later to run from 11:00 AM to 01:00 PM, reads "Running for
        // close".
        Backend.setClock(LocalTime.of(12, 0));
        // addUser returns the session string that is stored under "session", so the app's requests
        // act as this user with a wallet of 500. The first test reads that wallet back as "500".
        prefs.edit().putString("session", Backend.addUser(MOBILE, "Ravi", "secret", 500)).putString("mobile", MOBILE)
                .putString("name", "Ravi").putString("login", "true").putString("mpin", "1234")
                .putString("is_pin_asked", "true").commit();
        // Set back to true in relock.
        LockApplication.locked = false;
    }

    @After
    public void relock() {
        // Resets static state that outlives the test: the dark mode test changes the default night
        // mode, and the refresh test turns on real view animations.
        LockApplication.locked = true;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * setup() takes the activity through create, start and resume. The method then waits until the
     * swipe refresh layout is visible. It returns the controller rather than the activity, so that
     * tests can pause, stop or restart the screen.
     */
    static ActivityController<MainActivity> home() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> controller.get().swipeRefreshLayout.getVisibility() == View.VISIBLE);
        return controller;
    }

    /** The market row showing this name. */
    static View row(MainActivity home, String market) {
        // Only attached children are scanned, so the market must be laid out on screen. A missing
        // market throws an AssertionError that names it.
        RecyclerView list = home.marketList;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.name).equals(market)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + market);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String dialogText(int id) {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click runs whatever the click posted, such as a dialog or a
     * started intent, before the caller asserts.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws frames (16 ms apart, each with its frame time, as the display would) until the condition holds: the
     * drawer's slide and the refresh spinner's animation advance only on drawn frames.
     */
    static void frames(Activity activity, BooleanSupplier condition) {
        // The bitmap matches the decor view's size, so each draw renders the whole window off
        // screen.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        idleUntil(() -> {
            // Each step first advances the paused looper clock by 16 ms. It then stamps the attach
            // info's drawing time with the new uptime, so animations computed during the draw see
            // the advanced time. The condition is checked only after that frame has been drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(bitmap));
            return condition.getAsBoolean();
        });
    }

    /** A finger pulling the view down from its top. */
    static void pullDown(View view) {
        // All events share down time t. The moves land 20 ms apart (t+20 through t+100) at y 40 to
        // 500, and UP comes at t+200, so the finger drags 490 px down from y 10, at the view's
        // horizontal middle.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float[] ys = {10, 40, 100, 200, 350, 500};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
    }

    @Test
    public void homeShowsWalletAndMarketsAndOpensGamesClosedDialogAndChart() throws Exception {
        // A window from 11:00 AM to 01:00 PM around the noon clock puts MILAN NIGHT inside its
        // close session.
        Backend.setMarketTimes("MILAN NIGHT", "11:00 AM", "01:00 PM");
        MainActivity home = home().get();
        assertEquals("500", home.walletView.getText().toString());
        View kalyan = row(home, "KALYAN");
        assertEquals("Market is open", text(kalyan, R.id.status));
        assertEquals("03:45 PM", text(kalyan, R.id.open_time));
        assertEquals("05:45 PM", text(kalyan, R.id.close_time));
        // The timer counts down live, so only its hh:mm:ss shape is checked.
        assertTrue(text(kalyan, R.id.timer).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Running for close", text(row(home, "MILAN NIGHT"), R.id.status));
        assertEquals("Closed due Holiday", text(row(home, "KALYAN NIGHT"), R.id.status));
        screenshot(home, "target/home.png");

        // Playing an open market starts games with the market name and is_open set to "1".
        click(kalyan.findViewById(R.id.play_game));
        Intent games = nextStarted(home);
        assertEquals(games.class.getName(), games.getComponent().getClassName());
        assertEquals("KALYAN", games.getStringExtra("market"));
        assertEquals("1", games.getStringExtra("is_open"));

        // MILAN MORNING has no play button. Its close button instead shows a dialog naming the
        // market.
        View morning = row(home, "MILAN MORNING");
        assertEquals(View.GONE, morning.findViewById(R.id.play_game).getVisibility());
        click(morning.findViewById(R.id.close_game));
        assertEquals("MILAN MORNING", dialogText(R.id.market_name));

        click(kalyan.findViewById(R.id.chart));
        Intent chart = nextStarted(home);
        assertEquals(charts.class.getName(), chart.getComponent().getClassName());
        // Only the suffix is compared, because the href begins with the server's address.
        assertTrue(chart.getStringExtra("href").endsWith("chart2/getChart.php?market=KALYAN"));
    }

    /** Restarts the stand-in seeded with a slider image and a popup message as well, for a new user. */
    void serveSliderAndMessage() throws Exception {
        // The seed is the stock seed file plus two lines: a slider image given as a base64 PNG
        // data URI, and a popup message. The temp copy is removed when the JVM exits.
        File seed = File.createTempFile("seed", ".txt");
        seed.deleteOnExit();
        Files.writeString(seed.toPath(), Files.readString(new File("stubs/backend/seed.txt").toPath())
                + "\nimage|data:image/png;base64," + RED_PNG + "|offer\n"
                + "popup|7||Diwali bonus today\n", StandardCharsets.UTF_8);
        // The server is restarted on the new seed, and AppConfig.baseUrl is pointed at its address
        // so that the app talks to it. The session is then replaced with one for user 9000000002,
        // who has a wallet of 300.
        backend.stop();
        backend = Backend.start(0, seed.getPath());
        AppConfig.baseUrl = backend.url();
        prefs.edit().putString("session", Backend.addUser("9000000002", "Asha", "pw", 300)).commit();
    }

    @Test
    public void homeShowsSliderBadgeAndTheMessageOnceAndRefreshesOnPull() throws Exception {
        serveSliderAndMessage();
        MainActivity home = home().get();
        assertEquals(View.VISIBLE, home.sliderView.getVisibility());
        assertEquals(1, home.sliderAdapter.getCount());
        // The slider's image view is checked by the colour it draws, not only by the adapter
        // count, to show the data-URI image was decoded and displayed.
        assertEquals(Color.RED, drawnColor(home.sliderView.findViewById(R.id.iv_auto_image_slider)));
        assertEquals(View.VISIBLE, home.notificationBadge.getVisibility());
        assertEquals("2", home.notificationBadge.getText().toString());
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Diwali bonus today", dialogText(R.id.msg));
        // Closing the popup must dismiss it.
        click(message.findViewById(R.id.close));
        assertFalse(message.isShowing());

        // The wallet is changed on the server only. The screen can show 800 only after a refresh
        // fetches it again.
        Backend.setWallet("9000000002", 800);
        // Real animations are needed because the refresh spinner's animation, which starts the
        // reload, advances only on drawn frames.
        ShadowView.setUseRealViewAnimations(true);
        pullDown(home.swipeRefreshLayout);
        frames(home, () -> home.walletView.getText().toString().equals("800"));
        assertFalse(home.swipeRefreshLayout.isRefreshing());
        // After the refresh, the latest dialog is still the one already closed, so the message is
        // not shown a second time.
        assertEquals(message, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        MainActivity home = home().get();
        // Back opens an exit dialog. "No" dismisses it and the activity keeps running; a second
        // back followed by "yes" finishes the activity.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        click(exit.findViewById(R.id.no));
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes));
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuEntriesOpenTheirScreensAndDoTheirActions() {
        // These links are what the link entries below are expected to open: contact, share,
        // WhatsApp group and Telegram group.
        prefs.edit().putString("contact_link", "https://wa.me/919000000000").putString("share_link", "https://example.com/download")
                .putString("whatsapp_group", "https://chat.whatsapp.com/example").putString("telegram_group", "https://t.me/example").commit();
        ActivityController<MainActivity> controller = home();
        MainActivity home = controller.get();
        // The drawer rows are clicked only after frames have been drawn until the drawer reports
        // fully open.
        click(home.findViewById(R.id.menu_toggle));
        frames(home, () -> home.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Each entry and the screen (class) or link it opens: drawer rows, then the top bar, tiles and bottom bar.
        Object[][] entries = {
                {R.id.menu_profile, profile.class}, {R.id.menu_notifications, Notifications.class},
                {R.id.menu_notice, notice.class}, {R.id.menu_change_mpin, LockScreenReset.class},
                {R.id.menu_language, language.class}, {R.id.menu_wallet, Wallet.class},
                {R.id.menu_add_money, deposit_money.class}, {R.id.menu_deposit, deposit_money.class},
                {R.id.menu_add_points, deposit_money.class}, {R.id.menu_add_funds, deposit_money.class},
                {R.id.menu_withdraw, withdraw.class}, {R.id.menu_withdraw_details, WithdrawDetails.class},
                {R.id.menu_funds, funds.class}, {R.id.menu_passbook, passbook.class},
                {R.id.menu_transfer, TransferCoin.class}, {R.id.menu_bid_history, GameHistory.class},
                {R.id.menu_played, played.class}, {R.id.menu_results, ResultHistory.class},
                {R.id.menu_game_rates, rate.class}, {R.id.menu_win_rates, rate.class},
                {R.id.menu_how_to_play, howot.class}, {R.id.menu_game_rules, howot.class},
                {R.id.menu_videos, Videos.class}, {R.id.menu_chat, ChatList.class},
                {R.id.menu_contact, "https://wa.me/919000000000"}, {R.id.menu_idea, SubmitIdea.class},
                {R.id.menu_earn, earn.class}, {R.id.menu_rate_app, "https://play.google.com/store/apps/details?id=" + home.getPackageName()},
                {R.id.menu_website, "https://wa.me/919000000000"}, {R.id.menu_link, "https://wa.me/919000000000"},
                {R.id.menu_settings, Settings.class}, {R.id.menu_permission, PermissionScreen.class},
                {R.id.wallet_layout, Wallet.class}, {R.id.notification, Notifications.class},
                {R.id.add_money, deposit_money.class}, {R.id.withdraw, withdraw.class},
                {R.id.notifications, Notifications.class}, {R.id.starline, starline_timings.class},
                {R.id.jackpot, DelhiJodiMarkets.class}, {R.id.delhi, DelhiJodiMarkets.class},
                {R.id.whatsapp, "https://chat.whatsapp.com/example"}, {R.id.telegram, "https://t.me/example"},
                {R.id.contact, "https://wa.me/919000000000"}, {R.id.bids, my_bids.class},
                {R.id.passbook, passbook.class}, {R.id.funds, funds.class},
                {R.id.charts, chart_menu.class}, {R.id.support, "https://wa.me/919000000000"},
        };
        // Each click is followed by nextStarted to take that entry's intent. The row's resource
        // name labels every assert, so a failure names the row. Class entries compare the started
        // component. String entries expect ACTION_VIEW with the link as data; the website, link
        // and support rows also expect the contact link.
        for (Object[] entry : entries) {
            click(home.findViewById((Integer) entry[0]));
            Intent next = nextStarted(home);
            String where = home.getResources().getResourceEntryName((Integer) entry[0]);
            if (entry[1] instanceof Class) {
                assertEquals(where, ((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            } else {
                assertEquals(where, Intent.ACTION_VIEW, next.getAction());
                assertEquals(where, entry[1], next.getDataString());
            }
        }
        // Share sends ACTION_SEND, and its text ends with the share_link stored above.
        click(home.findViewById(R.id.menu_share));
        Intent share = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Download link - https://example.com/download"));

        // The result notifications row flips its switch, which subscribes the "result" topic.
        click(home.findViewById(R.id.menu_result_notifications));
        // The second click turns the switch off again, removing the topic and storing "0".
        assertTrue(home.menuSwitch.isChecked());
        assertTrue(FirebaseMessaging.subscribedTopics().contains("result"));
        assertEquals("1", prefs.getString("result", ""));
        click(home.findViewById(R.id.menu_result_notifications));
        assertFalse(FirebaseMessaging.subscribedTopics().contains("result"));
        assertEquals("0", prefs.getString("result", ""));
    }

    @Test
    public void darkModeRowSwitchesTheModeAndShowsHomeAgain() throws Exception {
        // AppCompat still holds the activities of earlier tests, which were never destroyed: the mode
        // change is to recreate this test's home alone.
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        // Seeding a slider gives the recreated screen something to wait for: a slider adapter
        // count of 1.
        serveSliderAndMessage();
        ActivityController<MainActivity> controller = home();
        click(controller.get().findViewById(R.id.menu_dark_mode));
        assertEquals("1", prefs.getString("dark_mode", ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The activity is fetched from the controller again after the switch, because the mode
        // change recreates it. The new instance must show its switch checked and reload the
        // markets and the slider.
        MainActivity dark = controller.get();
        assertTrue(dark.darkModeSwitch.isChecked());
        idleUntil(() -> dark.marketList.getChildCount() > 0 && dark.sliderAdapter.getCount() == 1);
        assertEquals("KALYAN", text(row(dark, "KALYAN"), R.id.name));
    }

    @Test
    public void notificationsListTheMessagesAndClearTheHomeBadge() {
        ActivityController<MainActivity> controller = home();
        MainActivity home = controller.get();
        // The seeded data gives a badge count of 2 before the list is read.
        assertEquals("2", home.notificationBadge.getText().toString());
        click(home.findViewById(R.id.notification));
        Intent toList = nextStarted(home);
        // Home is paused and stopped as if covered by the notifications screen, so that
        // restart().resume() below brings it back to the foreground.
        controller.pause().stop();
        Notifications list = open(Notifications.class, toList);
        idleUntil(() -> list.recyclerView.getChildCount() == 2);
        // The newest message comes first. Tapping it shows its full text in a dialog.
        View newest = list.recyclerView.getChildAt(0);
        assertEquals("Holiday", text(newest, R.id.title));
        click(newest.findViewById(R.id.layoutt));
        assertEquals("KALYAN NIGHT is closed this week.",
                dialogText(R.id.msg));

        controller.restart().resume();
        // Returning home after the list was read hides the badge.
        idleUntil(() -> home.notificationBadge.getVisibility() != View.VISIBLE);
    }

    @Test
    public void noticeAndHowToPlayShowTheirPages() {
        notice board = Robolectric.buildActivity(notice.class).setup().get();
        // Both screens load HTML through loadDataWithBaseURL. The test waits until a load has been
        // made, then checks the page text.
        idleUntil(() -> shadowOf(board.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(board.webView).getLastLoadDataWithBaseURL().data.contains("Results are declared on time"));

        howot rules = Robolectric.buildActivity(howot.class).setup().get();
        idleUntil(() -> shadowOf(rules.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(rules.webView).getLastLoadDataWithBaseURL().data.contains("Game rules"));
    }

    @Test
    public void rateShowsTheGameRates() {
        rate screen = Robolectric.buildActivity(rate.class).setup().get();
        // The rate fields stay empty until the answer arrives, so the test waits for the single
        // rate first. The labels of the later rates are not fixed here, so only their ranges are
        // compared as suffixes.
        idleUntil(() -> screen.singleText.getText().length() > 0);
        assertEquals("Single 10-95", screen.singleText.getText().toString());
        assertEquals("Jodi  10-950", screen.jodiText.getText().toString());
        assertTrue(screen.fullSangamText.getText().toString().endsWith(" 10-100000"));
        assertTrue(screen.starTriplePannaText.getText().toString().endsWith(" 10-7000"));
        assertTrue(screen.delhiJodiText.getText().toString().endsWith(" 10-950"));
    }

    @Test
    public void videosListTheVideosAndPlayTheChosenOne() {
        Videos screen = Robolectric.buildActivity(Videos.class).setup().get();
        // The server supplies two videos. Tapping the second passes its URL to the player as
        // "video_url", and the player sets that URL on its VideoView and starts it.
        idleUntil(() -> screen.videoList.getChildCount() == 2);
        assertTrue(screen.contentText.getText().toString().contains("Watch the videos below."));
        View second = screen.videoList.getChildAt(1);
        assertEquals("How to play", text(second, R.id.title));
        click(second);
        Intent toPlayer = nextStarted(screen);
        assertEquals("https://example.com/videos/play", toPlayer.getStringExtra("video_url"));
        PlayerActivity player = open(PlayerActivity.class, toPlayer);
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals("https://example.com/videos/play", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void submitIdeaRefusesAnEmptyIdeaAndSendsOne() {
        SubmitIdea screen = Robolectric.buildActivity(SubmitIdea.class).setup().get();
        // An empty idea sets an error on the input and sends nothing. After a successful send, the
        // toast appears, the input is cleared and the server holds exactly the one idea.
        click(screen.findViewById(R.id.submit));
        assertEquals("Enter idea", screen.ideaInput.getError().toString());

        screen.ideaInput.setText("Add a dark theme");
        click(screen.findViewById(R.id.submit));
        idleUntil(() -> "Idea received by our team".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", screen.ideaInput.getText().toString());
        assertEquals("[Add a dark theme]", Backend.ideas().toString());
    }

    @Test
    public void anErrorPageInPlaceOfAnAnswerShowsAServerError() {
        // Each key is handed to Backend.errorPage before the matching screen opens. ShadowToast is
        // reset first, so awaitServerError sees this screen's toast and not an earlier one.
        Object[][] screens = {{"home", MainActivity.class}, {"rates", rate.class}, {"notifications", Notifications.class},
                {"content", notice.class}, {"chart_menu", chart_menu.class}, {"result_history", ResultHistory.class},
                {"transactions", transactions.class}, {"deposit_history", DepositHistory.class},
                {"withdraw_requests", WithdrawRequests.class}, {"bank_details", WithdrawDetails.class},
                {"withdraw_info", withdraw.class}, {"starline_timings", starline_timings.class},
                {"delhi_markets", DelhiJodiMarkets.class}};
        for (Object[] screen : screens) {
            Backend.errorPage((String) screen[0]);
            ShadowToast.reset();
            Robolectric.buildActivity((Class<? extends Activity>) screen[1]).setup();
            awaitServerError();
        }
        // A failed idea submission also reports a server error, and it leaves the typed text in
        // place.
        Backend.errorPage("submit-idea");
        SubmitIdea idea = Robolectric.buildActivity(SubmitIdea.class).setup().get();
        idea.ideaInput.setText("Add a dark theme");
        click(idea.findViewById(R.id.submit));
        awaitServerError();
        assertEquals("Add a dark theme", idea.ideaInput.getText().toString());
    }

    @Test
    public void settingsTogglesSubscribeAndUnsubscribeTheTopics() {
        Settings screen = Robolectric.buildActivity(Settings.class).setup().get();
        Object[][] toggles = {{screen.allSwitch, "all"}, {screen.starlineSwitch, "starline"},
                {screen.resultSwitch, "result"}, {screen.delhiSwitch, "delhi"}};
        for (Object[] toggle : toggles) {
            CompoundButton button = (CompoundButton) toggle[0];
            String topic = (String) toggle[1];
            // A switch that starts checked is first turned off, so every topic goes from off to on
            // to off. Each step is checked in both the subscribed topics and the stored "1" or
            // "0".
            if (button.isChecked()) click(button);
            click(button);
            assertTrue(topic, FirebaseMessaging.subscribedTopics().contains(topic));
            assertEquals(topic, "1", prefs.getString(topic, ""));
            click(button);
            assertFalse(topic, FirebaseMessaging.subscribedTopics().contains(topic));
            assertEquals(topic, "0", prefs.getString(topic, ""));
        }
    }

    @Test
    public void earnShowsTheReferralCodeSharesItAndSubmitsACode() {
        // The screen shows the code that the server holds for this user, and sharing puts that
        // code into the share text.
        earn screen = Robolectric.buildActivity(earn.class).setup().get();
        String code = Backend.user(MOBILE).code;
        idleUntil(() -> screen.codeText.getText().toString().equals(code));
        assertTrue(screen.contentText.getText().toString().contains("Friends joined: 0"));
        click(screen.findViewById(R.id.share));
        assertTrue(nextStarted(screen).getStringExtra(Intent.EXTRA_TEXT).startsWith("Use this referral code " + code + " at signup"));

        // An empty code is refused with an input error.
        click(screen.findViewById(R.id.submit));
        assertEquals("Enter valid referral code", screen.referralInput.getError().toString());
        // A second user is added so the first has a real code to enter. contentText is cleared
        // first, so the wait below ends only once the reply rewrites it. The server then records
        // 9123456780 as the referrer.
        Backend.addUser("9123456780", "Asha", "pw", 0);
        ((EditText) screen.findViewById(R.id.referral)).setText(Backend.user("9123456780").code);
        screen.contentText.setText("");
        click(screen.findViewById(R.id.submit));
        idleUntil(() -> screen.contentText.getText().length() > 0);
        assertEquals("9123456780", Backend.user(MOBILE).referredBy);
    }

    @Test
    public void webPageHandsTheResultAddressesToTheTransactionScreen() {
        // The screen loads the given page. When a navigation to the success address is
        // intercepted, it starts TransactionUpdate with type "success" and finishes itself.
        String page = backend.url() + "pay/1";
        WebViewScreen screen = open(WebViewScreen.class, new Intent().putExtra("url", page));
        assertEquals(page, shadowOf(screen.webView).getLastLoadedUrl());
        shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, "https://success.com/");
        Intent next = nextStarted(screen);
        assertEquals(TransactionUpdate.class.getName(), next.getComponent().getClassName());
        assertEquals("success", next.getStringExtra("type"));
        assertTrue(screen.isFinishing());
    }
}
