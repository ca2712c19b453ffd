package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.sara777.androidmatkaa.starline_markets;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the starline market list from the reply's "data" array, taking the "name" of each entry.
 */
public final class MarketsResponseListener implements Response.Listener {
    public final starline_markets activity;

    public MarketsResponseListener(starline_markets starline_markets2) {
        this.activity = starline_markets2;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        starline_markets starline_markets2 = this.activity;
        starline_markets2.progressDialog.dismissProgress();
        try {
            // A missing key or a non-object entry aborts the whole list. The recycler then keeps
            // whatever adapter it had before.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("data");
            ArrayList arrayList = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                arrayList.add(jSONArray.getJSONObject(i).getString("name"));
            }
            StarlineMarketAdapter adapter = new StarlineMarketAdapter(starline_markets2, arrayList);
            // A span of 1 shows one market per row.
            starline_markets2.recyclerView.setLayoutManager(new GridLayoutManager(starline_markets2, 1));
            starline_markets2.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            starline_markets2.progressDialog.dismissProgress();
        }
    }
}
