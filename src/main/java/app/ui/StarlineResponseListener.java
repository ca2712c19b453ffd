/*
 * Parses the starline timings reply and fills the starline_timings screen with it. The payout
 * rates go straight into four text views. Each game in the games array adds one entry to each of
 * five parallel lists, so index i in every list describes the same game. These lists back two
 * single-column grids: the timings list uses all five, and the results list uses only names and
 * results.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.sara777.androidmatkaa.starline_timings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StarlineResponseListener implements Response.Listener {
    public final starline_timings activity;

    @Override
    public final void onResponse(Object response) {
        String responseData = (String)response;
        Log.e("response", responseData );

        starline_timings activity = this.activity;
        // Dismissed before parsing, so the dialog is hidden even when the body is not valid JSON.
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(responseData);
            // Rates are set before games are read. A reply with valid rates but a malformed game
            // therefore still updates the rate labels before the catch runs.
            JSONObject rateObject = json.getJSONObject("rates");
            activity.singleRateView.setText(rateObject.getString("single"));
            activity.singlePannaRateView.setText(rateObject.getString("single_pana"));
            activity.doublePannaRateView.setText(rateObject.getString("double_pana"));
            activity.triplePannaRateView.setText(rateObject.getString("triple_pana"));

            ArrayList names = new ArrayList();
            ArrayList statuses = new ArrayList();
            ArrayList times = new ArrayList();
            ArrayList results = new ArrayList();
            ArrayList markets = new ArrayList();
            JSONArray gameArray = json.getJSONArray("games");

            // An empty games array produces empty adapters and empty lists, not an error.
            for(int i = 0; i < gameArray.length(); ++i) {
                JSONObject game = gameArray.getJSONObject(i);
                names.add(game.getString("name"));
                statuses.add(game.getString("is_open"));
                times.add(game.getString("time"));
                results.add(game.getString("result"));
                markets.add(game.getString("market"));
            }

            MarketTimingAdapter timingAdapter = new MarketTimingAdapter(activity, markets, names, statuses, times, results);
            activity.timingsList.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.timingsList.setAdapter(timingAdapter);

            StarlineResultAdapter resultAdapter = new StarlineResultAdapter(names, results);
            activity.resultsList.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.resultsList.setAdapter(resultAdapter);
        }
        catch (JSONException error) {
            error.printStackTrace();
            activity.progressDialog.dismissProgress();
            try {
                // The raw body is parsed again for the error handler. If it is not JSON, a server
                // error is shown.
                AppConfig.handleErrorResponse(activity, new JSONObject(responseData));
            } catch (JSONException e) {
                AppConfig.showServerError(activity);
            }
        }
    }

    public StarlineResponseListener(starline_timings activity) {
        this.activity = activity;
    }
}
