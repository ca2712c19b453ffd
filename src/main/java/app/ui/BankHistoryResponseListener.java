/*
 * Turns a server reply into a list for the bank_history screen. onResponse hides the progress
 * dialog, parses the body as a JSON object and walks its "data" array. It copies eleven string
 * fields of each entry into parallel lists, then hands those lists to a BankHistoryAdapter shown
 * in a one-column grid on the activity's RecyclerView. If parsing fails, the error path may show
 * the server's message and hides the progress dialog again.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.sara777.androidmatkaa.bank_history;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankHistoryResponseListener implements Response.Listener {
    public final bank_history activity;

    @Override
    public final void onResponse(Object object) {
        String string = (String) object;
        // The progress dialog is hidden before parsing, so it goes away whatever the body holds.
        this.activity.progressDialog.dismissProgress();
        try {
            object = new JSONObject(string);
            string = "data";
            ArrayList accountNumbers = new ArrayList();
            ArrayList holderNames = new ArrayList();
            ArrayList upiIds = new ArrayList();
            ArrayList ifscCodes = new ArrayList();
            ArrayList bankNames = new ArrayList();
            ArrayList paytmNumbers = new ArrayList();
            ArrayList phonePeNumbers = new ArrayList();
            ArrayList gpayNumbers = new ArrayList();
            ArrayList branchNames = new ArrayList();
            ArrayList statusCodes = new ArrayList();
            ArrayList dates = new ArrayList();
            JSONArray data = ((JSONObject)object).getJSONArray(string);
            int n = 0;
            // Each pass adds exactly one value to every list, so index n means the same entry in
            // all of them. An empty array gives empty lists and an empty list view.
            while (data.length() > n) {
                JSONObject entry = data.getJSONObject(n);
                // getString throws JSONException when a key is missing, which abandons the whole
                // list, not just that entry.
                dates.add(entry.getString("date"));
                accountNumbers.add(entry.getString("acno"));
                holderNames.add(entry.getString("name"));
                upiIds.add(entry.getString("upi"));
                ifscCodes.add(entry.getString("ifsc"));
                bankNames.add(entry.getString("bank"));
                paytmNumbers.add(entry.getString("paytm"));
                phonePeNumbers.add(entry.getString("phonepe"));
                gpayNumbers.add(entry.getString("gpay"));
                branchNames.add(entry.getString("branch"));
                statusCodes.add(entry.getString("status"));
                ++n;
            }
            // The adapter takes the lists by position, so this argument order must match its
            // constructor.
            object = new BankHistoryAdapter(this.activity, accountNumbers, holderNames, upiIds, ifscCodes, bankNames, paytmNumbers, phonePeNumbers, gpayNumbers, branchNames, statusCodes, dates);

            bank_history activity = this.activity;
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter((RecyclerView.Adapter)object);
            return;
        }
        catch (JSONException e) {
            // A server error body shows its message, as on the transactions screen.
            if (object instanceof JSONObject) AppConfig.handleErrorResponse(this.activity, (JSONObject) object);
            e.printStackTrace();
            this.activity.progressDialog.dismissProgress();
        }
    }

    public BankHistoryResponseListener(bank_history activity) {
        this.activity = activity;
    }
}
