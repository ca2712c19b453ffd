/*
 * Receives GamesRequest's answer and its error in one object. A successful answer fills the games
 * screen's four market fields and then calls showMarket, which uses them. A refusal goes to
 * AppConfig.handleErrorResponse.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.games;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of GamesRequest: the market's open and close flags and times go to the games screen.
 */
public final class GamesResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final games activity;

    public GamesResponseListener(games activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            // A missing success value counts as a refusal.
            if (!answer.optBoolean("success")) {
                AppConfig.handleErrorResponse(activity, answer);
                return;
            }
            // Each getString throws if its key is missing. The catch then skips showMarket,
            // leaving any earlier fields already assigned. For example, a missing close_time
            // leaves three fields updated but nothing shown.
            activity.openAvailable = answer.getString("is_open");
            activity.closeAvailable = answer.getString("is_close");
            activity.openTime = answer.getString("open_time");
            activity.closeTime = answer.getString("close_time");
            activity.showMarket();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // On a network error only a toast appears, and the screen keeps its previous values.
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
