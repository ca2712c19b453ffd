package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sara777.androidmatkaa.splash;

import org.json.JSONObject;

/**
 * The app's settings and shared helpers: the backend address, the bet limits, the wallet checks
 * shown in the bet confirmation dialogs, the error answer handler and the contact link.
 */
public final class AppConfig {

    /**
     * The backend address, with a trailing slash. It is the system property "backend.url" when set
     * (tests point it at the backend stand-in), else the local backend.
     */
    public static String baseUrl = System.getProperty("backend.url", "http://127.0.0.1:8777/");

    /**
     * Lowest bet amount when the settings stored no "min_bet".
     */
    public static int minBet = 10;

    /**
     * Highest bet amount quoted in the "Enter amount between" message; one number of the bet
     * grids is capped at the same value.
     */
    public static int maxBet = 10000;

    private AppConfig() {
    }

    /**
     * The wallet balance stored in the "cuevasoft" preferences under "wallet" ("0" when none is
     * stored).
     */
    public static String getWalletBalance(Context context) {
        // The text may be non-numeric, and wallet() then treats it as 0.
        return context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("wallet", "0");
    }

    /**
     * Whether the stored wallet balance covers the total of the bets.
     */
    public static boolean hasEnoughBalance(Context context, int total) {
        // An unreadable balance counts as 0, so then only a total of 0 or less passes.
        return wallet(context) >= total;
    }

    /**
     * The wallet balance left after the total of the bets is taken off, as text.
     */
    public static String getBalanceAfterDeduction(Context context, int total) {
        // Wallet "500" with total 120 gives "380", and "100.5" with 20 gives "80.5". The result
        // can go negative: "50" with 120 gives "-70".
        return amountText(wallet(context) - total);
    }

    /**
     * Shows a failed answer of the backend: its "msg" (or "message") in a toast. An answer with
     * auth false, or one that says "Session expired", ends the session: the stored preferences are
     * cleared and the app starts again at splash.
     */
    public static void handleErrorResponse(Context context, JSONObject response) {
        // "msg" takes precedence over "message".
        String message = response.optString("msg", response.optString("message", ""));
        // auth counts only when present and false. The text must match whole, ignoring case:
        // "session expired" matches, but "Session expired, login again" does not.
        boolean sessionExpired = (response.has("auth") && !response.optBoolean("auth", true))
                || "Session expired".equalsIgnoreCase(message)
                || "Session expired".equalsIgnoreCase(response.optString("error", ""));
        // A message is always shown. The fixed "Session expired" text appears only when there is
        // none.
        if (!message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else if (sessionExpired) {
            Toast.makeText(context, "Session expired", Toast.LENGTH_SHORT).show();
        }
        if (sessionExpired) {
            // clear() drops every stored key, session and wallet included.
            context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().clear().apply();
            Intent intent = new Intent(context, splash.class);
            // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK removes the
            // old screens so back cannot return to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * An answer that is not JSON at all (a server's error page): a toast says so, and the screen
     * goes on.
     */
    public static void showServerError(Context context) {
        Toast.makeText(context, "Server error, try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * The contact link that the settings answer stored under "contact_link"; the backend's address
     * when none is stored.
     */
    public static String getContactUrl(Context context) {
        return context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("contact_link", baseUrl);
    }

    private static double wallet(Context context) {
        try {
            // Text such as "" or "abc" yields 0 instead of throwing.
            return Double.parseDouble(getWalletBalance(context).trim());
        } catch (NumberFormatException notANumber) {
            return 0;
        }
    }

    private static String amountText(double amount) {
        // Whole numbers lose ".0": 380.0 gives "380", while 80.5 stays "80.5".
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }
}
