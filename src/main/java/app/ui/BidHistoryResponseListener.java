/*
 * Serves as both the answer and the error listener of BidHistoryRequest, writing into views the
 * screen passes in. An answer is logged, the progress closed, and the success flag checked. Each
 * bid then adds to eight index-aligned lists that feed a single-column PlayedAdapter. Afterwards
 * the empty label, the pager and, on GameHistory only, the market filter are updated. A failed
 * request only closes the progress and shows a toast.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.PaginationView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one page of bids (data[]{bid_id,date,time,bazar,game,number,amount,session,status,
 * win_amount}) in a PlayedAdapter and the page numbers (page, pages) in the pager. On GameHistory
 * the markets seen are offered in its filter.
 */
public final class BidHistoryResponseListener implements Response.Listener, Response.ErrorListener {
    public final Activity activity;
    public final ProgressDialogHelper progress;
    public final RecyclerView list;
    public final PaginationView pager;
    /**
     * Shown when the page holds no bids and hidden otherwise.
     */
    public final TextView emptyText;

    public BidHistoryResponseListener(Activity activity, ProgressDialogHelper progress, RecyclerView list, PaginationView pager, TextView emptyText) {
        this.activity = activity;
        this.progress = progress;
        this.list = list;
        this.pager = pager;
        this.emptyText = emptyText;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("res", body);
        progress.dismissProgress();
        try {
            JSONObject json = new JSONObject(body);
            // A missing flag counts as false, so only an explicit true shows the page.
            if (!json.optBoolean("success", false)) {
                AppConfig.handleErrorResponse(activity, json);
                return;
            }
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<String> bazars = new ArrayList<>();
            ArrayList<String> amounts = new ArrayList<>();
            ArrayList<String> bets = new ArrayList<>();
            ArrayList<String> times = new ArrayList<>();
            ArrayList<String> bidIds = new ArrayList<>();
            ArrayList<String> games = new ArrayList<>();
            ArrayList<String> statuses = new ArrayList<>();
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject bid = data.getJSONObject(i);
                // session and status are optional, and empty text stands in for either when
                // absent.
                String session = bid.optString("session", "");
                String status = bid.optString("status", "");
                dates.add(bid.getString("date"));
                bazars.add(bid.getString("bazar"));
                // The amount is shown as sent, prefixed with the rupee sign.
                amounts.add("\u20b9" + bid.getString("amount"));
                bets.add(bid.getString("number"));
                times.add(bid.optString("time", ""));
                bidIds.add(bid.getString("bid_id"));
                // For example, game "Single" with session "OPEN" gives "Single (OPEN)", and an
                // empty session gives just "Single".
                games.add(bid.getString("game") + (session.isEmpty() ? "" : " (" + session + ")"));
                // The comparison ignores case: "win" with win_amount "90" gives "Win ₹90", and a
                // missing win_amount gives "Win ₹0". Any other status is shown as sent.
                statuses.add(status.equalsIgnoreCase("Win") ? "Win \u20b9" + bid.optString("win_amount", "0") : status);
            }
            list.setLayoutManager(new GridLayoutManager(activity, 1));
            list.setAdapter(new PlayedAdapter(dates, bazars, amounts, bets, times, bidIds, games, statuses));
            // The label shows exactly when this page returned no bids.
            emptyText.setVisibility(dates.isEmpty() ? View.VISIBLE : View.GONE);
            // Without the keys, the pager gets 1 page and page 0. The total comes first and the
            // current page second.
            pager.setPages(json.optInt("pages", 1), json.optInt("page", 0));
            // The list holds one market name per bid on this page, repeats included.
            if (activity instanceof GameHistory) {
                ((GameHistory) activity).addMarkets(bazars);
            }
        } catch (JSONException e) {
            // A bid missing date, bazar, amount, number, bid_id or game aborts the page. The list,
            // label and pager then keep their previous state.
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        progress.dismissProgress();
        // The toast's context is the screen that built this listener.
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
