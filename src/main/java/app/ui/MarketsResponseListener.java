/*
 * Handles the starline markets reply. It hides the progress dialog, reads the "name" of each
 * object in the "data" array, and sets a StarlineMarketAdapter over those names on the screen's
 * list in a one-column grid. For example, {"data":[{"name":"A"},{"name":"B"}]} yields two rows, A
 * then B.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.sara777.androidmatkaa.starline_markets;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarketsResponseListener implements Response.Listener {
    public final starline_markets activity;

    public MarketsResponseListener(starline_markets activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        starline_markets screen = this.activity;
        // The dialog is dismissed before parsing, so it goes away even when the body is not valid
        // JSON.
        screen.progressDialog.dismissProgress();
        try {
            JSONArray data = new JSONObject(body).getJSONArray("data");
            ArrayList names = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                names.add(data.getJSONObject(i).getString("name"));
            }
            StarlineMarketAdapter adapter = new StarlineMarketAdapter(screen, names);
            screen.recyclerView.setLayoutManager(new GridLayoutManager(screen, 1));
            screen.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            screen.progressDialog.dismissProgress();
        }
    }
}
