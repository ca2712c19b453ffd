/*
 * Turns one passbook page reply into the activity's list after dismissing the progress dialog. A
 * reply without success true goes to AppConfig.handleErrorResponse. Otherwise each data row is
 * split into six parallel display lists plus one PassbookEntry, all sharing one index, and these
 * feed a new PassbookAdapter. The empty label and the pager are then set from the same reply, and
 * a network failure shows a connection toast.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.passbook;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one page of the statement: data[]{date,amount,type,remark,before,after,expandable,
 * ex_type,game,market,played,win,bid,status,number} in a PassbookAdapter, and page / pages in the
 * pager.
 */
public final class PassbookResponseListener implements Response.Listener, Response.ErrorListener {
    public final passbook activity;

    public PassbookResponseListener(passbook activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("res", body);
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(body);
            // optBoolean makes a missing or malformed success flag count as failure instead of
            // throwing.
            if (!json.optBoolean("success", false)) {
                AppConfig.handleErrorResponse(activity, json);
                return;
            }
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<String> amounts = new ArrayList<>();
            ArrayList<String> types = new ArrayList<>();
            ArrayList<String> remarks = new ArrayList<>();
            ArrayList<String> before = new ArrayList<>();
            ArrayList<String> after = new ArrayList<>();
            ArrayList<PassbookEntry> details = new ArrayList<>();
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                String type = row.getString("type");
                dates.add(row.getString("date"));
                // Only type "credit" gets a plus; any other type gets a minus, so a debit row with
                // amount "50" shows "-₹50".
                amounts.add((type.equals("credit") ? "+\u20b9" : "-\u20b9") + row.getString("amount"));
                types.add(type);
                remarks.add(row.getString("remark"));
                before.add("\u20b9" + row.getString("before"));
                after.add("\u20b9" + row.getString("after"));
                PassbookEntry entry = new PassbookEntry();
                // The detail fields use opt calls with defaults, so a row lacking them still
                // loads. A required field above that is missing throws instead, and the catch only
                // logs, leaving the previous list on screen.
                entry.expandable = row.optBoolean("expandable", false);
                entry.type = row.optString("ex_type", "");
                entry.game = row.optString("game", "");
                entry.market = row.optString("market", "");
                entry.played = row.optString("played", "");
                entry.win = row.optString("win", "");
                entry.bid = row.optString("bid", "");
                entry.status = row.optString("status", "");
                entry.number = row.optString("number", "");
                details.add(entry);
            }
            // A fresh layout manager and adapter are set on each reply, so the previous page's
            // rows are replaced, not appended to.
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter(new PassbookAdapter(activity, dates, amounts, types, remarks, before, after, details));
            activity.emptyText.setVisibility(dates.isEmpty() ? View.VISIBLE : View.GONE);
            // Without pages or page in the reply, the pager gets 1 page and page 0.
            activity.pagination.setPages(json.optInt("pages", 1), json.optInt("page", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
