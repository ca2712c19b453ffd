package app.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.sara777.androidmatkaa.crossing;
import com.sara777.androidmatkaa.thankyou;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to the crossing bets: on success the new wallet is stored and thankyou opens for the
 * market in place of the screen; a refusal shows the server's message.
 */
public final class CrossingResponseListener implements Response.Listener {
    public final crossing activity;

    public CrossingResponseListener(crossing activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        crossing activity = this.activity;
        // The progress is dismissed first, so it closes on every outcome, including a malformed
        // body.
        activity.progressDialog.dismissProgress();
        JSONObject answer;
        try {
            answer = new JSONObject((String) response);
        } catch (JSONException e) {
            BetSubmitter.showError(activity, "Could not place the bets, try again");
            return;
        }
        if (answer.optBoolean("success")) {
            // The wallet is stored as a string, "" when the key is absent.
            activity.prefs.edit().putString("wallet", answer.optString("wallet")).apply();
            activity.startActivity(new Intent(activity, thankyou.class).putExtra("market", activity.marketName)
                    .putExtra("msg", answer.optString("msg")));
            // Finishing keeps back from returning to the crossing screen after the bets are
            // placed.
            activity.finish();
        } else if (answer.has("auth") && !answer.optBoolean("auth", true)) {
            AppConfig.handleErrorResponse(activity, answer);
        } else {
            BetSubmitter.showError(activity, answer.optString("msg", "Could not place the bets"));
        }
    }
}
