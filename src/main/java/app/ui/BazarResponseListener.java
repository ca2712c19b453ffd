/*
 * Volley answer handler for the bazar screen. It closes the loading dialog, checks the success
 * flag, and collects each market's name, open flag and time into three index-aligned lists. It
 * then hands those lists, with the screen's game and numberList, to a new BazarMarketAdapter.
 */
package app.ui;

import com.android.volley.Response;
import com.sara777.androidmatkaa.bazar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The bazar answer: data[] name, is_open and time of each market fill the screen's market list.
 */
public final class BazarResponseListener implements Response.Listener {
    public final bazar activity;

    public BazarResponseListener(bazar activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        bazar activity = this.activity;
        activity.loadingDialog.dismissProgress();
        try {
            JSONObject answer = new JSONObject((String) response);
            // optBoolean without a default gives false for a missing flag, so only an explicit
            // true draws the market list.
            if (!answer.optBoolean("success")) {
                AppConfig.handleErrorResponse(activity, answer);
                return;
            }
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> openFlags = new ArrayList<>();
            ArrayList<String> times = new ArrayList<>();
            JSONArray data = answer.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject market = data.getJSONObject(i);
                names.add(market.getString("name"));
                // is_open is passed on as the text the server sent, with no conversion to a
                // boolean.
                openFlags.add(market.getString("is_open"));
                times.add(market.getString("time"));
            }
            activity.recyclerView.setAdapter(new BazarMarketAdapter(activity, activity.game, names, openFlags, times, activity.numberList));
        } catch (JSONException e) {
            // One market missing name, is_open or time aborts the whole list; no adapter is set,
            // so the previous list stays.
            e.printStackTrace();
        }
    }
}
