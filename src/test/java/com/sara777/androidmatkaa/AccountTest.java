/*
 * Tests the account flows end to end against Backend, whose users, sessions and OTPs the
 * assertions read back. Each test builds real activities with Robolectric, types into fields,
 * clicks and idles the main looper. It then checks the next started activity, dialogs, toasts, the
 * shared preferences and Backend's records. loggedIn writes a user, session and MPIN straight into
 * the preferences so tests can skip the log-in. The After hook locks the app again and restores
 * the default locale, because LockApplication.locked and Locale are static state shared across
 * tests.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lion47.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import app.ui.LockApplication;
import backend.Backend;

/** Account: sign-up, log-in, passwords, the MPIN and its lock timer, language, permission, profile, log-out. */
public class AccountTest extends BackendTest {
    /**
     * This number is registered by loggedIn, and several tests use it as a number that is already
     * taken or known.
     */
    static final String MOBILE = "9876543210";
    /**
     * This is the same preferences file the screens open by name. Values the app writes can be
     * checked here, and values written here are seen by screens built afterwards.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    /**
     * The default locale is captured when the test object is built, so relock can restore it after
     * the language test changes it.
     */
    final Locale locale = Locale.getDefault();

    @Before
    public void setDevice() {
        // Robolectric's device has no ANDROID_ID, which the log-in requests send.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    @After
    public void relock() {
        // Locking again means each test starts locked unless it unlocks the app itself.
        LockApplication.locked = true;
        // Restoring the default locale stops the language test's switch to Hindi from affecting
        // the tests that follow.
        Locale.setDefault(locale);
    }

    /** A logged-in user with an MPIN, past the lock popup. */
    void loggedIn(String mpin) {
        // Backend.addUser returns the session that is stored under "session". commit writes
        // synchronously, so an activity built next reads these values.
        prefs.edit().putString("session", Backend.addUser(MOBILE, "Ravi", "secret", 500)).putString("mobile", MOBILE)
                .putString("name", "Ravi").putString("login", "true").putString("mpin", mpin)
                .putString("is_pin_asked", "true").commit();
        // Unlocking lets screens open without the lock popup. Tests that need the lock set it to
        // true again afterwards.
        LockApplication.locked = false;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the work the click posted to the main looper before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String latestDialogMessage() {
        // Reads the msg view of the most recent alert dialog, so a dialog must have been shown
        // already.
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.msg)).getText().toString();
    }

    static void waitForToast(String text) {
        // Responses arrive asynchronously, so the test waits until the latest toast shows the
        // expected text instead of checking once.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // Fills signup, verifies the OTP and hands its result back, which sends the registration.
    static signup signUpThroughOtp() {
        // Email and referral are left blank, so the form accepts both fields empty.
        signup form = Robolectric.buildActivity(signup.class).setup().get();
        type(form, R.id.mobile, "9000000001");
        type(form, R.id.name, "Asha");
        type(form, R.id.password, "pass1");
        click(form, R.id.submit);
        // The submit starts OTPVerification for a result. The intent is kept so the result can be
        // delivered back to signup later.
        Intent toOtp = nextStarted(form);
        OTPVerification otp = open(OTPVerification.class, toOtp);
        // The test waits until Backend has issued a code for the number, then types exactly that
        // code.
        idleUntil(() -> Backend.lastOtp("9000000001") != null);
        type(otp, R.id.otp, Backend.lastOtp("9000000001"));
        click(otp, R.id.submit);
        // The OTP screen finishing shows that it has set its result code and intent.
        idleUntil(otp::isFinishing);
        // receiveResult delivers the OTP screen's result to signup's launcher, as a real return
        // would, and that callback sends the registration.
        shadowOf(form).receiveResult(toOtp, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        return form;
    }

    @Test
    public void signUpVerifiesOtpRegistersAndSetsMpin() {
        signup form = signUpThroughOtp();

        // The registration's answer starts SetMPin. By then Backend holds the new user, and the
        // stored session equals the one Backend reports.
        SetMPin setMPin = open(SetMPin.class, nextStarted(form));
        assertNotNull(Backend.user("9000000001"));
        assertEquals(Backend.session("9000000001"), prefs.getString("session", ""));
        type(setMPin, R.id.pin, "2468");
        click(setMPin, R.id.submit);
        assertEquals(MainActivity.class.getName(), nextStarted(setMPin).getComponent().getClassName());
        assertEquals("2468", prefs.getString("mpin", ""));
        assertFalse(LockApplication.locked);
    }

    @Test
    public void signUpRefusesEmptyNameAndTakenMobile() {
        // The number is taken before the form opens, so the form itself lets it through and the
        // check happens later.
        Backend.addUser(MOBILE, "Ravi", "secret", 0);
        signup form = Robolectric.buildActivity(signup.class).setup().get();
        type(form, R.id.mobile, MOBILE);
        type(form, R.id.password, "pass1");
        click(form, R.id.submit);
        assertEquals("Enter name", ((EditText) form.findViewById(R.id.name)).getError().toString());
        // With the name empty the form stops at validation and starts no screen.
        assertNull(shadowOf(form).getNextStartedActivityForResult());

        type(form, R.id.name, "Asha");
        click(form, R.id.submit);
        // The taken number gets past the form and is refused in OTPVerification, which shows the
        // toast and issues no OTP.
        open(OTPVerification.class, shadowOf(form).getNextStartedActivityForResult().intent);
        waitForToast("Mobile number already registered");
        assertNull(Backend.lastOtp(MOBILE));
    }

    @Test
    public void logInRefusesWrongPasswordThenStoresSessionAndAsksMpin() {
        Backend.addUser(MOBILE, "Ravi", "secret", 500);
        // Giving the user a username lets the correct password go straight to SetMPin, unlike the
        // next test.
        Backend.user(MOBILE).username = "ravi77";
        login screen = Robolectric.buildActivity(login.class).setup().get();
        type(screen, R.id.mobile, MOBILE);
        type(screen, R.id.password, "guess");
        click(screen, R.id.submit);
        // A wrong password gives a toast and starts no activity.
        waitForToast("Wrong password");
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.password, "secret");
        click(screen, R.id.submit);
        assertEquals(SetMPin.class.getName(), nextStarted(screen).getComponent().getClassName());
        // A correct log-in stores Backend's session and the user's name in the preferences.
        assertEquals(Backend.session(MOBILE), prefs.getString("session", ""));
        assertEquals("Ravi", prefs.getString("name", ""));
    }

    @Test
    public void logInWithoutUsernameAsksForOneThenTheMpin() {
        // Without a username the log-in goes to LoginUsername before SetMPin.
        Backend.addUser(MOBILE, "Ravi", "secret", 500);
        login form = Robolectric.buildActivity(login.class).setup().get();
        type(form, R.id.mobile, MOBILE);
        type(form, R.id.password, "secret");
        click(form, R.id.submit);
        Intent toUsername = nextStarted(form);
        assertEquals(LoginUsername.class.getName(), toUsername.getComponent().getClassName());
        LoginUsername screen = open(LoginUsername.class, toUsername);
        // An empty submit sets "Enter username" on the field.
        click(screen, R.id.submit);
        assertEquals("Enter username", screen.nameInput.getError().toString());

        type(screen, R.id.name, "ravi77");
        click(screen, R.id.submit);
        assertEquals(SetMPin.class.getName(), nextStarted(screen).getComponent().getClassName());
        // The chosen username is saved both in Backend and in the preferences.
        assertEquals("ravi77", Backend.user(MOBILE).username);
        assertEquals("ravi77", prefs.getString("username", ""));
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        Backend.addUser(MOBILE, "Ravi", "secret", 500);
        Backend.user(MOBILE).username = "ravi77";
        login screen = Robolectric.buildActivity(login.class).setup().get();
        // ForgotPassword is opened from the log-in screen. Its first submit sends an OTP and shows
        // otpLayout, and its second submit, with the code and a new password, resets the password
        // and starts LockScreen.
        click(screen, R.id.forgot);
        ForgotPassword forgot = open(ForgotPassword.class, shadowOf(screen).getNextStartedActivity());
        type(forgot, R.id.mobile, MOBILE);
        click(forgot, R.id.submit);
        idleUntil(() -> forgot.otpLayout.getVisibility() == View.VISIBLE);
        type(forgot, R.id.otp, Backend.lastOtp(MOBILE));
        type(forgot, R.id.password, "fresh1");
        click(forgot, R.id.submit);
        assertEquals(LockScreen.class.getName(), nextStarted(forgot).getComponent().getClassName());

        // Back on the log-in screen, which is still open, the old password is now refused and the
        // new one is accepted.
        type(screen, R.id.mobile, MOBILE);
        type(screen, R.id.password, "secret");
        click(screen, R.id.submit);
        waitForToast("Wrong password");
        type(screen, R.id.password, "fresh1");
        click(screen, R.id.submit);
        assertEquals(SetMPin.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void anErrorPageInPlaceOfTheLogInSignUpOrResetAnswerShowsAServerError() {
        Backend.addUser(MOBILE, "Ravi", "secret", 500);
        // The log-in, registration and reset answers are all replaced by error pages, so each flow
        // below must end in the server error.
        Backend.errorPage("login");
        Backend.errorPage("register");
        Backend.errorPage("reset_password");
        login screen = Robolectric.buildActivity(login.class).setup().get();
        type(screen, R.id.mobile, MOBILE);
        type(screen, R.id.password, "secret");
        click(screen, R.id.submit);
        awaitServerError();

        // This time the registration sent by signUpThroughOtp meets the error page.
        signUpThroughOtp();
        awaitServerError();

        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        type(forgot, R.id.mobile, MOBILE);
        click(forgot, R.id.submit);
        idleUntil(() -> forgot.otpLayout.getVisibility() == View.VISIBLE);
        type(forgot, R.id.otp, Backend.lastOtp(MOBILE));
        type(forgot, R.id.password, "fresh1");
        // Earlier toasts are cleared before the reset request runs.
        ShadowToast.reset();
        click(forgot, R.id.submit);
        awaitServerError();
        // A failed reset leaves ForgotPassword open.
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void lockScreenRefusesWrongMpinAndOpensHomeWithTheRightOne() {
        loggedIn("1234");
        LockApplication.locked = true;
        // With "starting" set to "1", a correct MPIN opens MainActivity.
        LockScreen lock = open(LockScreen.class, new Intent().putExtra("starting", "1"));
        // The PIN is checked as it is typed, with no submit click. A wrong four digits show the
        // mismatch dialog, clear the field and keep the app locked.
        type(lock, R.id.pin, "9999");
        assertEquals("MPin does not match !!", latestDialogMessage());
        assertEquals("", lock.pinInput.getText().toString());
        assertTrue(LockApplication.locked);

        type(lock, R.id.pin, "1234");
        assertEquals(MainActivity.class.getName(), nextStarted(lock).getComponent().getClassName());
        assertFalse(LockApplication.locked);
    }

    @Test
    public void lockScreenUnlocksWithTheDevicesBiometricPrompt() {
        loggedIn("1234");
        LockApplication.locked = true;
        LockScreen lock = open(LockScreen.class, new Intent().putExtra("starting", "1"));
        // The fingerprint button raises the device's biometric prompt. Robolectric's successful
        // authentication then unlocks the app and opens the home screen.
        click(lock, R.id.fingerprint);
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(MainActivity.class.getName(), nextStarted(lock).getComponent().getClassName());
        assertFalse(LockApplication.locked);
    }

    @Test
    public void fiveMinutesAwayLockTheAppAndTheLockScreenUnlocksIt() {
        // Only time spent paused counts toward the lock. Four minutes away stays under the limit,
        // and the two minutes in the foreground after resuming add nothing.
        loggedIn("1234");
        ActivityController<profile> controller = Robolectric.buildActivity(profile.class).setup();
        profile screen = controller.get();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(LockApplication.locked);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Five full minutes in the background lock the app, and the profile shows the lock popup
        // when it resumes.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(LockApplication.locked);
        controller.resume();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        // The popup's close button starts LockScreen for a result instead of opening the home
        // screen.
        popup.findViewById(R.id.close).performClick();
        Intent toLock = shadowOf(screen).getNextStartedActivityForResult().intent;
        LockScreen lock = open(LockScreen.class, toLock);
        type(lock, R.id.pin, "1234");
        // Opened this way, without "starting", the lock screen returns RESULT_OK with
        // "lock_passed" to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertEquals("lock_passed", shadowOf(lock).getResultIntent().getStringExtra("result"));
        assertFalse(LockApplication.locked);
    }

    @Test
    public void lockScreenResetRefusesWrongPinAndChangesTheMpin() {
        loggedIn("1234");
        // LockScreenReset compares the current PIN with the stored MPIN before saving the new one.
        LockScreenReset reset = Robolectric.buildActivity(LockScreenReset.class).setup().get();
        type(reset, R.id.current_pin, "1111");
        type(reset, R.id.new_pin, "5678");
        click(reset, R.id.submit);
        assertEquals("Wrong pin entered", latestDialogMessage());
        // A wrong current PIN leaves the stored MPIN unchanged.
        assertEquals("1234", prefs.getString("mpin", ""));

        type(reset, R.id.current_pin, "1234");
        click(reset, R.id.submit);
        assertEquals("MPIN Updated successfully", latestDialogMessage());
        assertEquals("5678", prefs.getString("mpin", ""));
    }

    @Test
    public void recoverAccountChecksTheOtpAndSetsANewMpin() {
        loggedIn("1234");
        // The session is removed so the test can show that recovery restores it.
        prefs.edit().remove("session").commit();
        LockScreen lock = open(LockScreen.class, new Intent().putExtra("starting", "1"));
        click(lock, R.id.forgot_mpin);
        ReoverAccount recover = open(ReoverAccount.class, shadowOf(lock).getNextStartedActivity());
        // Opening ReoverAccount sends an OTP straight away.
        waitForToast("OTP Sent");
        // The test chooses a code that differs from the issued one: "1111" if the issued code is
        // "0000", otherwise "0000".
        type(recover, R.id.otp, Backend.lastOtp(MOBILE).equals("0000") ? "1111" : "0000");
        type(recover, R.id.mpin, "4321");
        click(recover, R.id.submit);
        // A wrong OTP only shows the "Invalid OTP" toast.
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());

        type(recover, R.id.otp, Backend.lastOtp(MOBILE));
        click(recover, R.id.submit);
        assertEquals(MainActivity.class.getName(), nextStarted(recover).getComponent().getClassName());
        // The right OTP stores the new MPIN and brings the session back to the one Backend
        // reports.
        assertEquals("4321", prefs.getString("mpin", ""));
        assertEquals(Backend.session(MOBILE), prefs.getString("session", ""));
    }

    @Test
    public void languageStoresAndAppliesTheChoice() {
        loggedIn("1234");
        language screen = Robolectric.buildActivity(language.class).setup().get();
        click(screen, R.id.hindi);
        // The choice is stored under "lang" in the default preferences file, not in cuevasoft. The
        // process-wide default locale is also switched, and relock undoes that.
        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(screen).getString("lang", ""));
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals("Selected: हिन्दी", screen.selectedView.getText().toString());
    }

    @Test
    public void permissionScreenAsksForNotifications() {
        loggedIn("1234");
        PermissionScreen screen = Robolectric.buildActivity(PermissionScreen.class).setup().get();
        click(screen, R.id.submit);
        // Submitting requests a set of permissions that includes POST_NOTIFICATIONS.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Test
    public void profileShowsTheUserUpdatesItAndChangesThePassword() {
        loggedIn("1234");
        profile screen = Robolectric.buildActivity(profile.class).setup().get();
        // The profile is filled in from the values loggedIn stored.
        assertEquals("Ravi", screen.nameInput.getText().toString());
        assertEquals(MOBILE, screen.mobileView.getText().toString());
        type(screen, R.id.name, "Ravi Kumar");
        type(screen, R.id.email, "ravi@example.com");
        click(screen, R.id.save);
        waitForToast("Profile updated successfully");
        assertEquals("Ravi Kumar", Backend.user(MOBILE).name);
        assertEquals("ravi@example.com", Backend.user(MOBILE).email);

        type(screen, R.id.password, "newpass");
        type(screen, R.id.confirm_password, "newpas");
        click(screen, R.id.change_password);
        // Mismatched passwords set an error on the confirm field. Once they match, a toast
        // confirms the change and Backend holds the new password.
        assertEquals("Passwords do not match", screen.confirmPasswordInput.getError().toString());
        type(screen, R.id.confirm_password, "newpass");
        click(screen, R.id.change_password);
        waitForToast("Password updated successfully");
        assertEquals("newpass", Backend.user(MOBILE).password);
    }

    @Test
    public void logOutFromTheHomeMenuClearsTheSession() {
        loggedIn("1234");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.menu_logout);
        // Log-out opens splash, empties the stored session and locks the app again.
        assertEquals(splash.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals("", prefs.getString("session", ""));
        assertTrue(LockApplication.locked);
    }
}
