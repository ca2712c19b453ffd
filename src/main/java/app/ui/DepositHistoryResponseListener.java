/*
 * Volley success callback for DepositHistory. It parses the body as a JSON object, walks its data
 * array and copies six string fields of each entry into parallel lists. It then hands those lists
 * to a new DepositHistoryAdapter shown in a one-column grid. When parsing fails, the body goes to
 * AppConfig's error handling, or to its server-error path if it is not JSON at all.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.sara777.androidmatkaa.DepositHistory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// DepositHistory — parse the history response and populate the recycler view.
public final class DepositHistoryResponseListener implements Response.Listener {
    public final DepositHistory history;

    public DepositHistoryResponseListener(DepositHistory history) {
        this.history = history;
    }

    @Override
    public final void onResponse(Object response) {
        String responseString = (String) response;
        DepositHistory depositHistory = history;
        // Dismissed before any parsing, so the dialog closes whether or not the body turns out to
        // be valid.
        depositHistory.loadingDialog.dismissProgress();
        Log.e("edsa", "efsdc" + responseString);
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // Parallel lists: index i in each list holds the fields of data entry i, so all six
            // must keep the same length and order for the adapter.
            ArrayList<String> amount = new ArrayList<>();
            ArrayList<String> id = new ArrayList<>();
            ArrayList<String> note = new ArrayList<>();
            ArrayList<String> date = new ArrayList<>();
            ArrayList<String> status = new ArrayList<>();
            ArrayList<String> image = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // An empty data array leaves every list empty, and an empty adapter is still
            // installed.
            for (int index = 0; index < jsonArray.length(); index++) {
                // getString throws JSONException when a key is missing, so one incomplete entry
                // aborts the whole list and no adapter is set.
                JSONObject item = jsonArray.getJSONObject(index);
                amount.add("\u20b9" + item.getString("amount"));
                id.add(item.getString("transaction_id"));
                note.add(item.getString("note"));
                date.add(item.getString("date"));
                status.add(item.getString("status"));
                image.add(item.getString("image"));
            }
            DepositHistoryAdapter adapter = new DepositHistoryAdapter(depositHistory, amount, id, note, date, status, image);
            // A span count of 1 makes the grid lay out as a single-column list.
            depositHistory.recyclerView.setLayoutManager(new GridLayoutManager(depositHistory, 1));
            depositHistory.recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            // handleApiException runs before the stack trace and dialog hide; if the body is not
            // JSON either, a server error is shown.
            try {
                AppConfig.handleErrorResponse(depositHistory, new JSONObject(responseString));
            } catch (JSONException parseError) {
                AppConfig.showServerError(depositHistory);
            }
            e.printStackTrace();
            depositHistory.loadingDialog.dismissProgress();
        }
    }
}
