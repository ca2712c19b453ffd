package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.HashMap;
import java.util.Map;

import app.callbacks2.ResponseHandler;

/**
 * Places a bet screen's pending bets: one POST to the backend's place_bet endpoint with the stored
 * session. The answer goes to ResponseHandler kind 8: on success it stores the wallet and shows the
 * bid_success dialog, whose button goes back; a refusal goes to AppConfig.handleErrorResponse.
 * A failed request shows the error dialog here.
 */
public final class BetSubmitter implements Response.ErrorListener {
    public final AppCompatActivity activity;
    public final String market;
    public final ProgressDialogHelper progress;

    /**
     * numbers and amounts are comma lists, index-aligned; types is a comma list of OPEN, CLOSE or
     * "" per number, or one value for all; extra is the screen's bet kind ("fp", "cp", "yes") or "".
     */
    public static void submit(AppCompatActivity activity, String numbers, String amounts, String game, String types, String market, String extra) {
        // Only type and game are defaulted to "" when null. Numbers and amounts go in as given, so
        // their alignment is the caller's job.
        Map<String, String> params = new HashMap<>();
        params.put("numbers", numbers);
        params.put("amounts", amounts);
        params.put("types", types == null ? "" : types);
        params.put("game", game == null ? "" : game);
        new BetSubmitter(activity, market).send(params, extra);
    }

    /**
     * The screens with session tabs: every bet goes to session 0 (OPEN) or else CLOSE.
     */
    public static void submit(AppCompatActivity activity, String numbers, String amounts, String game, String market, int session, String extra) {
        submit(activity, numbers, amounts, game, session == 0 ? "OPEN" : "CLOSE", market, extra);
    }

    /**
     * The screens that send their total: the server refuses the bets when it differs from the sum.
     */
    public static void submit(AppCompatActivity activity, String numbers, String amounts, int totalAmount, String game, String market, String extra) {
        // This form sends no "types" key. The total goes as a decimal string, e.g. 150 gives
        // "150".
        Map<String, String> params = new HashMap<>();
        params.put("numbers", numbers);
        params.put("amounts", amounts);
        params.put("total", String.valueOf(totalAmount));
        params.put("game", game == null ? "" : game);
        new BetSubmitter(activity, market).send(params, extra);
    }

    public BetSubmitter(AppCompatActivity activity, String market) {
        this.activity = activity;
        this.market = market;
        this.progress = new ProgressDialogHelper(activity);
    }

    public void send(Map<String, String> params, String extra) {
        // The session is read from the stored prefs at send time. It is "" when none is stored,
        // and the request is still sent.
        params.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", ""));
        params.put("market", market);
        // Null and "" both leave bet_type out of the request.
        if (extra != null && !extra.isEmpty()) {
            params.put("bet_type", extra);
        }
        progress.showProgress();
        PlaceBetRequest request = new PlaceBetRequest(AppConfig.baseUrl + "place_bet", params, new ResponseHandler(progress, 8, activity), this);
        // The timeout is 0 ms, with Volley's default retry count and backoff. HttpURLConnection
        // treats a zero timeout as no time limit.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each send builds its own request queue on the activity.
        Volley.newRequestQueue(activity).add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every Volley failure lands here, including timeouts and non-2xx statuses. Each one is
        // shown as a connection problem.
        progress.dismissProgress();
        showError(activity, "Check your internet connection");
    }

    // The error dialog of the bet screens, with the message shown
    static void showError(Activity activity, String message) {
        View view = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
        TextView close = view.findViewById(R.id.close);
        ((TextView) view.findViewById(R.id.msg)).setText(message);
        AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(new AlertDialog.Builder(activity), view, false);
        close.setOnClickListener(new AlertCloseListener(dialog, 0));
        // A transparent window lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
