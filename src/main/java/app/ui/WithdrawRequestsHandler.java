package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.sara777.androidmatkaa.WithdrawRequests;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds the withdraw-requests list from the response's "data" array.
 */
public final class WithdrawRequestsHandler implements Response.Listener {

    public final WithdrawRequests requests;

    public WithdrawRequestsHandler(WithdrawRequests withdrawRequests) {
        this.requests = withdrawRequests;
    }

    @Override
    public final void onResponse(Object res) {
        String response = (String) res;
        WithdrawRequests requests2 = requests;
        requests2.progress.dismissProgress();
        StringBuilder sb = new StringBuilder();
        sb.append("efsdc");
        sb.append(response);
        // The logged text is the body prefixed with "efsdc".
        Log.e("edsa", sb.toString());
        try {
            JSONObject jsonObject = new JSONObject(response);
            // When "success" is false, nothing changes and any earlier adapter stays on screen.
            if (jsonObject.getBoolean("success")) {
                // These are seven parallel lists filled index by index, one entry per record. A
                // record missing any of the seven keys throws, and no adapter is set.
                ArrayList<String> amountArrayList = new ArrayList<>();
                ArrayList<String> acArrayList = new ArrayList<>();
                ArrayList<String> dateArrayList = new ArrayList<>();
                ArrayList<String> statusArrayList = new ArrayList<>();
                ArrayList<String> bankArrayList = new ArrayList<>();
                ArrayList<String> holderArrayList = new ArrayList<>();
                ArrayList<String> ifscArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    amountArrayList.add(jsonObject2.getString("amount"));
                    acArrayList.add(jsonObject2.getString("ac"));
                    dateArrayList.add(jsonObject2.getString("date"));
                    statusArrayList.add(jsonObject2.getString("status"));
                    bankArrayList.add(jsonObject2.getString("bank"));
                    holderArrayList.add(jsonObject2.getString("holder"));
                    ifscArrayList.add(jsonObject2.getString("ifsc"));
                }
                WithdrawRequests withdrawRequests = requests;
                WithdrawRequestsAdapter withdrawRequestsAdapter = new WithdrawRequestsAdapter(
                        withdrawRequests, amountArrayList,
                        acArrayList, dateArrayList, statusArrayList, bankArrayList,
                        holderArrayList, ifscArrayList);
                // Layout manager and adapter are replaced on every successful response, not merged
                // with earlier data.
                requests2.recyclerView.setLayoutManager(
                        new androidx.recyclerview.widget.GridLayoutManager(requests2, 1));
                requests2.recyclerView.setAdapter(withdrawRequestsAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            requests2.progress.dismissProgress();
            // If the body is not JSON at all, reparsing it for showError fails again and a server
            // error is shown.
            try {
                AppConfig.handleErrorResponse(
                        requests2, new JSONObject(response));
            } catch (JSONException e2) {
                AppConfig.showServerError(requests2);
            }
        }
    }
}
