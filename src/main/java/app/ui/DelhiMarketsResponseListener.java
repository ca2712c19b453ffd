/*
 * Parses a Volley string response for the Delhi market screen: it fills the single and jodi rate
 * labels, then turns the games array into parallel lists that feed a two-column market grid and a
 * one-column result list. A parse failure is handed to AppConfig as a structured error, or shown
 * as a server error when the body is not a JSON object.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.sara777.androidmatkaa.DelhiJodiMarkets;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DelhiMarketsResponseListener implements Response.Listener {

    public final DelhiJodiMarkets activity;

    public DelhiMarketsResponseListener(DelhiJodiMarkets delhiJodiMarkets) {
        this.activity = delhiJodiMarkets;
    }

    @Override
    public final void onResponse(Object response) {
        // The request is a string request, so the response object is the raw body text.
        String body = (String) response;
        Log.e("response", body);
        // The progress indicator is dismissed before parsing, so it closes on both success and
        // failure paths.
        this.activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(body);
            JSONObject rates = json.getJSONObject("rates");
            this.activity.singleRateView.setText(rates.getString("single"));
            this.activity.jodiRateView.setText(rates.getString("jodi"));
            // Five parallel lists: index i in each belongs to the i-th game, so they always have
            // equal length.
            ArrayList markets = new ArrayList();
            ArrayList openFlags = new ArrayList();
            ArrayList times = new ArrayList();
            ArrayList results = new ArrayList();
            ArrayList marketNames = new ArrayList();
            JSONArray games = json.getJSONArray("games");
            // A game missing any of the five keys throws JSONException, which skips adapter setup
            // and leaves the lists unbound.
            for (int i = 0; i < games.length(); i++) {
                JSONObject game = games.getJSONObject(i);
                markets.add(game.getString("market"));
                openFlags.add(game.getString("is_open"));
                times.add(game.getString("time"));
                results.add(game.getString("result"));
                marketNames.add(game.getString("name2"));
            }
            DelhiGamesAdapter delhiGamesAdapter = new DelhiGamesAdapter(this.activity, markets, openFlags, times, results, marketNames);
            this.activity.marketsList.setLayoutManager(new GridLayoutManager(this.activity, 2));
            this.activity.marketsList.setAdapter(delhiGamesAdapter);

            // The result list reuses the same markets and results lists, so both views show games
            // in the same order.
            StarlineResultAdapter resultAdapter = new StarlineResultAdapter(markets, results);
            this.activity.resultsList.setLayoutManager(new GridLayoutManager(this.activity, 1));
            this.activity.resultsList.setAdapter(resultAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.progressDialog.dismissProgress();
            // The response was not market data; pass it on as an error response
            try {
                // If the body is not a JSON object at all, this second parse fails too and a
                // server error is shown.
                AppConfig.handleErrorResponse(this.activity, new JSONObject(body));
            } catch (JSONException parseError) {
                AppConfig.showServerError(this.activity);
            }
        }
    }
}
