/*
 * Handles a Volley string response for the chart_menu screen. It closes the progress dialog,
 * appends every entry of the JSON "markets" array to the screen's marketList, and then shows that
 * list through a ChartAdapter in a one-column grid. If the body cannot be parsed that way, it
 * hands the body to AppConfig's error handling instead.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.sara777.androidmatkaa.chart_menu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChartResponseListener implements Response.Listener {
    public final chart_menu chartMenuScreen;

    public ChartResponseListener(chart_menu screen) {
        this.chartMenuScreen = screen;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("edsa", "efsdc" + body);
        chart_menu screen = this.chartMenuScreen;
        // Dismissed before parsing, so the dialog closes on both the success path and the failure
        // path.
        screen.progressDialog.dismissProgress();
        try {
            JSONArray marketsArray = new JSONObject(body).getJSONArray("markets");
            int i = 0;
            while (true) {
                // For an empty "markets" array the loop exits at once and the adapter is still set
                // over the existing list.
                if (marketsArray.length() <= i) {
                    break;
                }
                // Entries are appended to whatever marketList already holds; nothing here clears
                // it first.
                screen.marketList.add(marketsArray.getString(i));
                i++;
            }
            // The adapter gets the screen's own list, so it shows exactly what was appended above.
            ChartAdapter chartAdapter = new ChartAdapter(screen, screen.marketList);
            screen.recyclerView.setLayoutManager(new GridLayoutManager(screen, 1));
            screen.recyclerView.setAdapter(chartAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing "markets" key reaches handleError. A body that is not JSON fails again
            // here and shows a server error.
            try {
                AppConfig.handleErrorResponse(screen, new JSONObject(body));
            } catch (JSONException e2) {
                AppConfig.showServerError(screen);
            }
            screen.progressDialog.dismissProgress();
        }
    }
}
