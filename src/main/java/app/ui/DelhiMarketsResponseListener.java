package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.sara777.androidmatkaa.DelhiJodiMarkets;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the rate labels and both lists of DelhiJodiMarkets from one response string.
 */
public final class DelhiMarketsResponseListener implements Response.Listener {

    public final DelhiJodiMarkets activity;

    public DelhiMarketsResponseListener(DelhiJodiMarkets delhiJodiMarkets) {
        this.activity = delhiJodiMarkets;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        Log.e("response", str);
        // Hidden before parsing, so the dialog closes whichever way parsing ends.
        this.activity.progressDialog.dismissProgress();
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONObject jSONObject2 = jSONObject.getJSONObject("rates");
            this.activity.singleRateView.setText(jSONObject2.getString("single"));
            this.activity.jodiRateView.setText(jSONObject2.getString("jodi"));
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList();
            ArrayList arrayList5 = new ArrayList();
            // Every game needs all five keys. A missing one makes getString throw, and the whole
            // response goes to the error path with the rate labels possibly already updated.
            JSONArray jSONArray = jSONObject.getJSONArray("games");
            // The five lists stay parallel: index i in each one belongs to the same game.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                arrayList.add(jSONObject3.getString("market"));
                arrayList2.add(jSONObject3.getString("is_open"));
                arrayList3.add(jSONObject3.getString("time"));
                arrayList4.add(jSONObject3.getString("result"));
                arrayList5.add(jSONObject3.getString("name2"));
            }
            DelhiGamesAdapter delhiGamesAdapter = new DelhiGamesAdapter(this.activity, arrayList, arrayList2, arrayList3, arrayList4, arrayList5);
            this.activity.marketsList.setLayoutManager(new GridLayoutManager(this.activity, 2));
            this.activity.marketsList.setAdapter(delhiGamesAdapter);

            // The result list reuses the market-name and result lists built above.
            StarlineResultAdapter marketResultAdapter = new StarlineResultAdapter(arrayList, arrayList4);
            this.activity.resultsList.setLayoutManager(new GridLayoutManager(this.activity, 1));
            this.activity.resultsList.setAdapter(marketResultAdapter);
        } catch (JSONException e2) {
            e2.printStackTrace();
            this.activity.progressDialog.dismissProgress();
            // The response was not market data; pass it on as an error response
            try {
                // If the body is not a JSON object at all, this second parse fails too and a
                // server error is shown.
                AppConfig.handleErrorResponse(this.activity, new JSONObject(str));
            } catch (JSONException e3) {
                AppConfig.showServerError(this.activity);
            }
        }
    }
}
