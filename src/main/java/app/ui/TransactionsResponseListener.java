/*
 * Fills the transactions screen from a server reply. onResponse logs the raw body, hides the
 * progress dialog and parses the "data" array into parallel date, remark and amount lists, which a
 * TransactionHistoryAdapter shows in a one-column grid. When parsing fails, the body goes to the
 * server error handling, or a generic server error is shown if the body is not JSON.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.sara777.androidmatkaa.transactions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionsResponseListener implements Response.Listener {
    public final transactions activity;

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("res", body);
        transactions activity = this.activity;
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(body);
            ArrayList dates = new ArrayList();
            ArrayList remarks = new ArrayList();
            ArrayList amounts = new ArrayList();
            ArrayList types = new ArrayList();
            JSONArray data = json.getJSONArray("data");
            int i = 0;
            // Each pass appends one value to each list, which keeps the equal lengths and shared
            // indexes that TransactionHistoryAdapter needs. A missing key makes getString throw,
            // and the adapter is then never built.
            while (data.length() > i) {
                JSONObject row = data.getJSONObject(i);
                dates.add(row.getString("date"));
                // The amount is stored exactly as sent; the adapter adds the rupee sign when it
                // binds the row.
                amounts.add(row.getString("amount"));
                remarks.add(row.getString("remark"));
                types.add(row.getString("type"));
                ++i;
            }
            TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(dates, remarks, amounts);

            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter(adapter);
            return;
        }
        catch (JSONException e) {
            try {
                // Parses the body again so the server's error JSON can be handled. If the body is
                // not JSON at all, a server error is shown.
                AppConfig.handleErrorResponse(activity, new JSONObject(body));
            }
            catch (JSONException e2) {
                AppConfig.showServerError(activity);
            }
            e.printStackTrace();
            activity.progressDialog.dismissProgress();
        }
    }

    public TransactionsResponseListener(transactions activity) {
        this.activity = activity;
    }
}
