/*
 * Turns a WithdrawRequests reply into rows. When "success" is true, each element of the "data"
 * array adds one value to each of seven parallel lists, and these back a new
 * WithdrawRequestsAdapter on a one-column grid. A reply with "success" false changes nothing on
 * screen. A body that fails to parse, or that lacks a field, is passed to the AppConfig error
 * handlers.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.sara777.androidmatkaa.WithdrawRequests;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawRequestsHandler implements Response.Listener {

    public final WithdrawRequests requests;

    public WithdrawRequestsHandler(WithdrawRequests withdrawRequests) {
        this.requests = withdrawRequests;
    }

    @Override
    public final void onResponse(Object res) {
        String response = (String) res;
        WithdrawRequests screen = requests;
        // Dismissed before parsing, so the progress indicator closes even when the reply is
        // rejected.
        screen.progress.dismissProgress();
        Log.e("edsa", "efsdc" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("success")) {
                // One loop fills all seven lists, so index i in each list refers to the same
                // request.
                ArrayList<String> amountArrayList = new ArrayList<>();
                ArrayList<String> acArrayList = new ArrayList<>();
                ArrayList<String> dateArrayList = new ArrayList<>();
                ArrayList<String> statusArrayList = new ArrayList<>();
                ArrayList<String> bankArrayList = new ArrayList<>();
                ArrayList<String> holderArrayList = new ArrayList<>();
                ArrayList<String> ifscArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every field is read with getString, so one row missing, for example, "ifsc"
                    // aborts the whole list; no new adapter is set and any earlier one stays on
                    // screen.
                    JSONObject row = jsonArray.getJSONObject(i);
                    amountArrayList.add(row.getString("amount"));
                    acArrayList.add(row.getString("ac"));
                    dateArrayList.add(row.getString("date"));
                    statusArrayList.add(row.getString("status"));
                    bankArrayList.add(row.getString("bank"));
                    holderArrayList.add(row.getString("holder"));
                    ifscArrayList.add(row.getString("ifsc"));
                }
                WithdrawRequestsAdapter withdrawRequestsAdapter = new WithdrawRequestsAdapter(
                        screen, amountArrayList,
                        acArrayList, dateArrayList, statusArrayList, bankArrayList,
                        holderArrayList, ifscArrayList);
                // A GridLayoutManager with span count 1 lays the rows out as a single vertical
                // column.
                screen.recyclerView.setLayoutManager(
                        new androidx.recyclerview.widget.GridLayoutManager(screen, 1));
                screen.recyclerView.setAdapter(withdrawRequestsAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            screen.progress.dismissProgress();
            // If the body is not JSON at all, reparsing it for handleErrorResponse fails again and a server
            // error is shown.
            try {
                AppConfig.handleErrorResponse(
                        screen, new JSONObject(response));
            } catch (JSONException e2) {
                AppConfig.showServerError(screen);
            }
        }
    }
}
