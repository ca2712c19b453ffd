/*
 * Turns the ledger screen's answer into rows. The body is logged and the dialog closed before
 * parsing. A refusal goes to the shared error handler. An optional wallet value is saved and
 * shown. Each entry then adds to three index-aligned lists, which feed a single-column
 * TransactionAdapter.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.sara777.androidmatkaa.ledger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppConfig;
import app.ui.TransactionAdapter;

/**
 * Fills the ledger from data[]{date,remark,credit,debit,balance}: one row per entry, the amount
 * signed (+ for a credit, - for a debit) and the balance after it next to the remark.
 */
public final class LedgerResponseListener implements Response.Listener {
    public final ledger activity;

    public LedgerResponseListener(ledger activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("edsa", "efsdc" + body);
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(body);
            // A missing "success" counts as true, so only an explicit false or a missing "data" is
            // treated as a refusal. For example, {"data":[]} passes and shows an empty list.
            if (!json.optBoolean("success", true) || !json.has("data")) {
                AppConfig.handleErrorResponse(activity, json);
                return;
            }
            // The wallet is optional. When sent, it is stored under "wallet", where
            // AppConfig.getWalletBalance reads it for the bet balance checks.
            if (json.has("wallet")) {
                activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("wallet", json.getString("wallet")).apply();
                activity.balanceText.setText("\u20b9" + json.getString("wallet"));
            }
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<String> amounts = new ArrayList<>();
            ArrayList<String> remarks = new ArrayList<>();
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject entry = data.getJSONObject(i);
                String credit = entry.optString("credit", "0");
                // An entry is a credit when "credit" is non-empty and not exactly "0". For
                // example, credit "50" gives "+₹50", while credit "0" with debit "20" gives
                // "-₹20".
                boolean isCredit = !credit.isEmpty() && !credit.equals("0");
                dates.add(entry.getString("date"));
                amounts.add(isCredit ? "+\u20b9" + credit : "-\u20b9" + entry.optString("debit", "0"));
                // For example, remark "Deposit" with balance "500" reads "Deposit  (balance
                // ₹500)".
                remarks.add(entry.getString("remark") + "  (balance \u20b9" + entry.getString("balance") + ")");
            }
            // TransactionAdapter shows its first list in the remark view and its third in the
            // date view.
            TransactionAdapter adapter = new TransactionAdapter(remarks, amounts, dates);
            // A grid with span 1 lays the rows out as one column.
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            // getString throws on any entry missing date, remark or balance, so the whole list is
            // skipped and no adapter is set.
            e.printStackTrace();
        }
    }
}
